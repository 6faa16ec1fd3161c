/*
 * Defines the callbacks an ad pipeline reports through, from SDK readiness and load start through
 * show, impression, reward, payment and close. Implementers must supply the thirteen bodiless
 * members. onAdClicked and onAdPaidEvent default to doing nothing. Three overloads forward to
 * other members, so each of those events ends up in a single place.
 */
package app.ads5

import ad.model.AdEarnedReward
import ad.model.AdValueInfo
import ad.provider.ActionInfo
import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException

interface AdListener2 {
    fun onSdkReady()
    fun onAdLoadDuration(duration: Long, platform: String)
    /**
     * adType may be null here and in onAdResult, onAdLoadFailed and onAdClicked, while the
     * show-side callbacks require it.
     */
    fun onAdLoadStart(platform: String, adType: ActionInfo?, adUnitId: String)
    fun onAdLoaded(platform: String, adType: ActionInfo, adUnitId: String?, placement: String?, adSource: String)
    /**
     * The six-argument onAdClosed overload below also calls this and drops its duration, so an
     * implementation that overrides only this one sees every close but never learns the duration.
     */
    fun onAdClosed(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String)
    /**
     * The five-argument onAdImpression overload calls this with duration 0, so a 0 here can mean
     * the show time was not known rather than an instant impression.
     */
    fun onAdImpression(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, duration: Long)
    fun onAdRewardEarned(platform: String, adType: ActionInfo, adUnitId: String?, placement: String?, adSource: String, adEarnedReward: AdEarnedReward)
    fun onAdResult(platform: String, adType: ActionInfo?, adUnitId: String, placement: String?, adValueInfo: AdValueInfo?, duration: Long, isRewardedLoaded: Boolean)
    fun onAdSessionEnd()
    fun onAdShowFailed(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, adShowFailException: AdShowFailException?)
    fun onAdShowStart(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String)
    fun onAdShown(platform: String, adType: ActionInfo, adUnitId: String, placement: String?, adSource: String, adValueInfo: AdValueInfo?)
    fun onAdLoadFailed(platform: String, adType: ActionInfo?, adUnitId: String, adLoadFailException: AdLoadFailException?)

    /** The ad was clicked. */
    fun onAdClicked(platform: String, adType: ActionInfo?, adUnitId: String?, placement: String?, adSource: String) {}

    /** The ad earned [value]. */
    fun onAdPaidEvent(platform: String, adType: ActionInfo, adUnitId: String, placement: String?, adSource: String, value: AdValueInfo) {}

    /** The ad earned [value]; the same event as [onAdPaidEvent]. */
    fun onAdPaid(platform: String, adType: ActionInfo, adUnitId: String, placement: String?, adSource: String, value: AdValueInfo) =
        onAdPaidEvent(platform, adType, adUnitId, placement, adSource, value)

    /** The ad was closed after being shown for [duration] ms (not reported further). */
    fun onAdClosed(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, duration: Long) =
        onAdClosed(platform, adType, adUnitId, placement, adSource)

    /** The ad made an impression, with no show duration known. */
    fun onAdImpression(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String) =
        onAdImpression(platform, adType, adUnitId, placement, adSource, 0L)
}
