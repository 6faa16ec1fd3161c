/*
 * Relays a full-screen ad's lifecycle callbacks to the platform tracker, tagging each report with
 * the Admob format name, ad type, unit id, placement and ad source. onAdShowedFullScreenContent
 * marks the ad as showing and adds its type to the platform's trackedAdIds; dismissal or a show
 * failure clears both again. onAdImpression stamps the start time that dismissal turns into the
 * reported show duration.
 */
package app.ads.fullscreen

import ad.provider.ActionInfo
import ad.provider.AdInstance
import adplatform.impl.AdPlatformImpl
import admobext.toAdErrorInfo
import android.os.SystemClock
import com.synerix.android.basead3.exception.AdShowFailException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import mediation.AdFormat

open class AdShowCallback(val adType: ActionInfo, val adUnitId: String, val adPlatform: AdPlatformImpl) :
    FullScreenContentCallback() {
    /**
     * Read by BaseFullScreenAd.isReady; true only between onAdShowedFullScreenContent and
     * dismissal or show failure.
     */
    var showing = false

    /**
     * Filled in through BaseFullScreenAd.applyPlacement; empty until then.
     */
    var placement: String = ""
    var adSource: AdInstance = AdInstance.Unknown

    /**
     * elapsedRealtime milliseconds at the last impression, 0 before the first.
     */
    var showStartTime = 0L

    final override fun onAdClicked() {
        with(adPlatform) {
            val tracker = getTracker()
            getAdFormat()
            tracker.onAdClicked(AdFormat.Admob.name, adType, adUnitId, placement, adSource.name)
        }
    }

    override fun onAdDismissedFullScreenContent() {
        showing = false
        // Example: an impression at 10000 ms and a dismissal at 25000 ms report 15000.
        val showDuration = SystemClock.elapsedRealtime() - showStartTime
        with(adPlatform) {
            // While the set is non-empty, BaseFullScreenAd.isBlocked blocks AppOpen ads.
            trackedAdIds.remove(adType)
            val tracker = getTracker()
            getAdFormat()
            tracker
                .onAdImpression(AdFormat.Admob.name, adType, adUnitId, placement, adSource.name, showDuration)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        showing = false
        with(adPlatform) {
            trackedAdIds.remove(adType)
            val e = AdShowFailException(adError.toAdErrorInfo(), adUnitId, placement)
            val tracker = getTracker()
            getAdFormat()
            tracker
                .onAdShowFailed(AdFormat.Admob.name, adType, adUnitId, placement, adSource.name, e)
        }
    }

    final override fun onAdImpression() {
        showStartTime = SystemClock.elapsedRealtime()
        with(adPlatform) {
            val tracker = getTracker()
            getAdFormat()
            tracker.onAdShowStart(AdFormat.Admob.name, adType, adUnitId, placement, adSource.name)
        }
    }

    override fun onAdShowedFullScreenContent() {
        showing = true
        with(adPlatform) {
            trackedAdIds.add(adType)
        }
    }
}
