/*
 * Implements all thirteen bodiless AdListener2 callbacks with empty bodies, so an instance ignores
 * every event. onAdClicked and onAdPaidEvent keep their empty interface defaults, and the
 * forwarding overloads also end in these empty bodies. Unlike BaseAdListener it is concrete,
 * covers onAdShowStart and marks nothing final. Being internal, it is visible only inside its
 * module.
 */
package app.ads5

import ad.model.AdEarnedReward
import ad.model.AdValueInfo
import ad.provider.ActionInfo
import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException

internal class NoOpAdListener : AdListener2 {
    override fun onSdkReady() {
    }

    override fun onAdLoadDuration(duration: Long, platform: String) {
    }

    override fun onAdLoadStart(platform: String, adType: ActionInfo?, adUnitId: String) {
    }

    override fun onAdLoaded(platform: String, adType: ActionInfo, adUnitId: String?, placement: String?, adSource: String) {
    }

    /**
     * Six-argument close calls arrive here through the interface default, with their duration
     * dropped.
     */
    override fun onAdClosed(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String) {
    }

    /**
     * Five-argument impression calls arrive here through the interface default, with duration 0.
     */
    override fun onAdImpression(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, duration: Long) {
    }

    override fun onAdRewardEarned(
        platform: String,
        adType: ActionInfo,
        adUnitId: String?,
        placement: String?,
        adSource: String,
        adEarnedReward: AdEarnedReward
    ) {
    }

    override fun onAdResult(
        platform: String,
        adType: ActionInfo?,
        adUnitId: String,
        placement: String?,
        adValueInfo: AdValueInfo?,
        duration: Long,
        isRewardedLoaded: Boolean
    ) {
    }

    override fun onAdSessionEnd() {
    }

    override fun onAdShowFailed(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, adShowFailException: AdShowFailException?) {
    }

    override fun onAdShowStart(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String) {
    }

    override fun onAdShown(platform: String, adType: ActionInfo, adUnitId: String, placement: String?, adSource: String, adValueInfo: AdValueInfo?) {
    }

    override fun onAdLoadFailed(platform: String, adType: ActionInfo?, adUnitId: String, adLoadFailException: AdLoadFailException?) {
    }
}
