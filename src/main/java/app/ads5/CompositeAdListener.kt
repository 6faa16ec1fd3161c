/*
 * Fans each AdListener2 event out to every listener in implListeners, calling them in list order
 * with the same arguments. When the list is a CopyOnWriteArrayList, as the default is, each
 * dispatch iterates a snapshot, so changes made meanwhile do not throw
 * ConcurrentModificationException. If one listener throws, forEach stops and the later listeners
 * never receive that event. An empty list makes every callback do nothing.
 */
package app.ads5

import ad.model.AdEarnedReward
import ad.model.AdValueInfo
import ad.provider.ActionInfo
import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException
import java.util.concurrent.CopyOnWriteArrayList

class CompositeAdListener(@JvmField val implListeners: List<AdListener2> = CopyOnWriteArrayList<AdListener2>()) : AdListener2 {
    override fun onAdLoaded(platform: String, adType: ActionInfo, adUnitId: String?, placement: String?, adSource: String) {
        implListeners.forEach { it.onAdLoaded(platform, adType, adUnitId, placement, adSource) }
    }

    override fun onSdkReady() {
        implListeners.forEach { it.onSdkReady() }
    }

    override fun onAdLoadDuration(duration: Long, platform: String) {
        implListeners.forEach { it.onAdLoadDuration(duration, platform) }
    }

    override fun onAdLoadStart(platform: String, adType: ActionInfo?, adUnitId: String) {
        implListeners.forEach { it.onAdLoadStart(platform, adType, adUnitId) }
    }

    override fun onAdRewardEarned(
        platform: String,
        adType: ActionInfo,
        adUnitId: String?,
        placement: String?,
        adSource: String,
        adEarnedReward: AdEarnedReward
    ) {
        implListeners.forEach { it.onAdRewardEarned(platform, adType, adUnitId, placement, adSource, adEarnedReward) }
    }

    override fun onAdShowStart(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String) {
        implListeners.forEach { it.onAdShowStart(platform, adType, adUnitId, placement, adSource) }
    }

    override fun onAdSessionEnd() {
        implListeners.forEach { it.onAdSessionEnd() }
    }

    override fun onAdShown(platform: String, adType: ActionInfo, adUnitId: String, placement: String?, adSource: String, adValueInfo: AdValueInfo?) {
        implListeners.forEach { it.onAdShown(platform, adType, adUnitId, placement, adSource, adValueInfo) }
    }

    /**
     * The six-argument onAdClosed is not overridden, so its interface default calls this method
     * and the duration never reaches the children.
     */
    override fun onAdClosed(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String) {
        implListeners.forEach { it.onAdClosed(platform, adType, adUnitId, placement, adSource) }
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
        implListeners.forEach { it.onAdResult(platform, adType, adUnitId, placement, adValueInfo, duration, isRewardedLoaded) }
    }

    override fun onAdLoadFailed(platform: String, adType: ActionInfo?, adUnitId: String, adLoadFailException: AdLoadFailException?) {
        implListeners.forEach { it.onAdLoadFailed(platform, adType, adUnitId, adLoadFailException) }
    }

    override fun onAdShowFailed(
        platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, adShowFailException: AdShowFailException?
    ) {
        implListeners.forEach { it.onAdShowFailed(platform, adType, adUnitId, placement, adSource, adShowFailException) }
    }

    /**
     * The five-argument onAdImpression is not overridden, so its interface default calls this
     * method with duration 0 and the children get the six-argument call. A child's own override of
     * the five-argument form is never reached from here.
     */
    override fun onAdImpression(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String, duration: Long) {
        implListeners.forEach { it.onAdImpression(platform, adType, adUnitId, placement, adSource, duration) }
    }

    /**
     * This callback has an interface default, yet it is overridden here so that clicks still reach
     * the children.
     */
    override fun onAdClicked(platform: String, adType: ActionInfo?, adUnitId: String?, placement: String?, adSource: String) {
        implListeners.forEach { it.onAdClicked(platform, adType, adUnitId, placement, adSource) }
    }

    /**
     * onAdPaid also lands here through its interface default, so children receive only
     * onAdPaidEvent, and a child's override of onAdPaid is bypassed.
     */
    override fun onAdPaidEvent(platform: String, adType: ActionInfo, adUnitId: String, placement: String?, adSource: String, value: AdValueInfo) {
        implListeners.forEach { it.onAdPaidEvent(platform, adType, adUnitId, placement, adSource, value) }
    }
}
