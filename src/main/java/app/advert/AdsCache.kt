/*
 * Serves preloaded ads from an AdsCacheLoader and reports their lifecycle to the platform tracker
 * under the source name "AdsCache". hasAvailableAd checks a unit's queue. showAd hands the unit's
 * loaded ad an AdsCacheListener, which forwards click, impression, close, failure, paid and reward
 * callbacks to dispatcher. lastImpressionTime is shared between listeners: an impression writes it
 * and a dismissal reads it. With a null dispatcher, only the base listener's behaviour runs.
 */
package app.advert

import ad.provider.ActionInfo
import ads.cache.AdListenerBase
import android.app.Activity
import android.os.SystemClock
import android.util.Log
import adplatform.impl.AdPlatformImpl
import ad.model.AdEarnedReward
import app.ads.cache.AdsCacheLoader
import app.compat.measurement.ConfigProvider
import app.util.RemoteConfig
import com.synerix.android.basead3.exception.AdShowFailException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.rewarded.RewardItem

class AdsCache(
    val cache: AdsCacheLoader,
    val dispatcher: AdPlatformImpl?
) {
    /**
     * Holds the elapsedRealtime of the latest impression; it starts at 0 and is overwritten by
     * each new impression.
     */
    var lastImpressionTime: Long = 0L

    fun hasAvailableAd(
        platform: String,
        adType: ActionInfo,
        unitId: String
    ): Boolean {
        // Starts as true, so under any variant other than "A" the queue is never checked and the
        // answer is yes.
        var result = true

        if (RemoteConfig.adCacheVariant.value == "A") {
            val loadedAds = cache.loadedAds
            // A unit missing from the loader counts as zero ads, so the method logs an error and
            // returns false rather than throwing.
            val availableCount = if (loadedAds.containsKey(unitId)) {
                loadedAds[unitId]!!.queue.queue.size
            } else {
                Log.e("[AdsCache]", "Failed to load the available Ads count - $unitId Ad Unit not available in AdsCache")
                0
            }

            result = availableCount > 0
        }

        return result
    }

    fun showAd(
        platform: String,
        adType: ActionInfo,
        unitId: String,
        actionKey: String,
        activity: Activity
    ) {
        val listener = AdsCacheListener(this, adType, unitId, actionKey, platform)

        val loadedAds = cache.loadedAds
        // When the unit is absent, nothing is shown and the listener is never attached, so no
        // tracker event follows.
        if (loadedAds.containsKey(unitId)) {
            Log.d("[AdsCache]", "Tried to show ad for $unitId")
            loadedAds[unitId]!!.showAd(activity, listener)
        } else {
            Log.e("[AdsCache]", "Failed to show Ad - $unitId Ad Unit not available in AdsCache")
        }
    }

    /**
     * The id field receives the platform name passed to showAd and is sent as the first argument
     * of every tracker call.
     */
    private class AdsCacheListener(
        private val adsCache: AdsCache,
        private val info: ActionInfo,
        private val unitId: String,
        private val actionKey: String,
        private val id: String
    ) : app.advert.AdsCacheListener() {

        override fun onAdClicked() {
            super.onAdClicked()

            adsCache.dispatcher?.getTracker()?.onAdClicked(
                id,
                info,
                unitId,
                actionKey,
                "AdsCache"
            )
        }

        override fun onAdImpression() {
            super.onAdImpression()
            val timeNow = SystemClock.elapsedRealtime()
            adsCache.lastImpressionTime = timeNow

            adsCache.dispatcher?.getTracker()?.onAdImpression(
                id,
                info,
                unitId,
                actionKey,
                "AdsCache"
            )
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()

            // Worked example: impression at 10 000 ms and dismissal at 25 000 ms report 15 000 ms
            // on screen. Without an impression, the count runs from 0 or from an earlier ad's
            // impression.
            val elapsedTime = SystemClock.elapsedRealtime() - adsCache.lastImpressionTime
            // trackedAdIds holds the ActionInfo only while the full-screen ad is up. It is added
            // on show and removed on dismissal or on a failure to show.
            adsCache.dispatcher?.trackedAdIds?.remove(info)

            adsCache.dispatcher?.getTracker()?.onAdClosed(
                id,
                info,
                unitId,
                actionKey,
                "AdsCache",
                elapsedTime
            )
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            super.onAdFailedToShowFullScreenContent(error)

            adsCache.dispatcher?.trackedAdIds?.remove(info)

            adsCache.dispatcher?.getTracker()?.onAdShowFailed(
                id,
                info,
                unitId,
                actionKey,
                "AdsCache",
                AdShowFailException(ConfigProvider.errorMessage(error), unitId, actionKey)
            )
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            adsCache.dispatcher?.trackedAdIds?.add(info)
        }

        override fun onPaidEvent(value: AdValue) {
            adsCache.dispatcher?.getTracker()?.onAdPaid(
                id,
                info,
                unitId,
                actionKey,
                "AdsCache",
                ConfigProvider.toAdValueInfo(value)
            )
        }

        override fun onUserEarnedReward(item: RewardItem) {
            // The reward is recorded only when a dispatcher exists; otherwise it is dropped.
            adsCache.dispatcher?.let { dispatcher ->
                dispatcher.addEarnedReward(
                    info,
                    unitId,
                    actionKey,
                    "AdsCache",
                    AdEarnedReward(item.type, item.amount, actionKey, "AdsCache")
                )
            }
        }
    }
}
