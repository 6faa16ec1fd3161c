package app.ads5

import ad.model.AdEarnedReward
import ad.model.AdValueInfo
import ad.provider.ActionInfo
import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException

/**
 * Callbacks for the ad lifecycle. Nullability differs per method: adType may be null only in
 * onAdLoadStart, onAdResult and onAdLoadFailed, and adUnitId only in onAdLoaded and
 * onAdRewardEarned. Implementers must accept null there and may rely on non-null everywhere else.
 */
interface AdListener2 {
    fun onSdkReady()
    fun onAdLoadDuration(duration: Long, platform: String)
    fun onAdLoadStart(platform: String, adType: ActionInfo?, adUnitId: String)
    fun onAdLoaded(platform: String, adType: ActionInfo, adUnitId: String?, placement: String?, adSource: String)
    fun onAdClosed(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String)
    fun onAdImpression(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, duration: Long)
    fun onAdRewardEarned(platform: String, adType: ActionInfo, adUnitId: String?, placement: String?, adSource: String, adEarnedReward: AdEarnedReward)
    /**
     * Unlike the other result callbacks, this one takes no adSource.
     */
    fun onAdResult(platform: String, adType: ActionInfo?, adUnitId: String, placement: String?, adValueInfo: AdValueInfo?, duration: Long, isRewardedLoaded: Boolean)
    fun onAdSessionEnd()
    fun onAdShowFailed(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, adShowFailException: AdShowFailException?)
    fun onAdShowStart(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String)
    fun onAdShown(platform: String, adType: ActionInfo, adUnitId: String, placement: String?, adSource: String, adValueInfo: AdValueInfo?)
    fun onAdLoadFailed(platform: String, adType: ActionInfo?, adUnitId: String, adLoadFailException: AdLoadFailException?)
}
