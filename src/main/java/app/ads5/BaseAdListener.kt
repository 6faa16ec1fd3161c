/*
 * Gives every AdListener2 callback except onAdShowStart an empty body, so subclasses stay abstract
 * until they implement that one. The load-duration, load-start, loaded, five-argument closed,
 * reward and show-failed callbacks are final, so subclasses cannot react to them. SDK ready,
 * impression, result, session end, shown and load failed stay open to overriding.
 */
package app.ads5

import ad.model.AdEarnedReward
import ad.model.AdValueInfo
import ad.provider.ActionInfo
import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException

abstract class BaseAdListener : AdListener2 {
    override fun onSdkReady() {
    }

    final override fun onAdLoadDuration(duration: Long, platform: String) {
    }

    final override fun onAdLoadStart(platform: String, adType: ActionInfo?, adUnitId: String) {
    }

    final override fun onAdLoaded(platform: String, adType: ActionInfo, adUnitId: String?, placement: String?, adSource: String) {
    }

    /**
     * The interface's six-argument onAdClosed forwards here, so closes that carry a duration also
     * end in this empty body unless a subclass overrides that overload.
     */
    final override fun onAdClosed(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String) {
    }

    /**
     * Overriding this also catches five-argument impression calls, which arrive here with duration
     * 0.
     */
    override fun onAdImpression(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, duration: Long) {
    }

    final override fun onAdRewardEarned(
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

    final override fun onAdShowFailed(
        platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, adShowFailException: AdShowFailException?
    ) {
    }

    override fun onAdShown(platform: String, adType: ActionInfo, adUnitId: String, placement: String?, adSource: String, adValueInfo: AdValueInfo?) {
    }

    override fun onAdLoadFailed(platform: String, adType: ActionInfo?, adUnitId: String, adLoadFailException: AdLoadFailException?) {
    }
}
