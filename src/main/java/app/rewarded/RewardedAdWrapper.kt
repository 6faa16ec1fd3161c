/*
 * Wraps a loaded Google RewardedAd in the shared full-screen ad base class and routes showing,
 * content callbacks and paid events to it. A wrapper can be shown only once, because after shown
 * is set isValid returns false. pendingInfo holds an earned reward until RewardedAdFactory reports
 * and clears it.
 */
package app.rewarded

import ad.model.AdEarnedReward
import ad.provider.ActionInfo
import ad.provider.AdInstance
import adplatform.impl.AdPlatformImpl
import app.ads.fullscreen.BaseFullScreenAd
import app.ads3.ActivityTracker
import app.compat.measurement.ShareTextHelper
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdWrapper(
    adType: ActionInfo,
    adUnitId: String,
    platformImpl: AdPlatformImpl,
    private val rewardedAd: RewardedAd
) : BaseFullScreenAd(adType, adUnitId, platformImpl) {

    var pendingInfo: AdEarnedReward? = null

    init {
        // From construction on, paid events from the SDK go to the listener supplied by the base
        // class.
        rewardedAd.onPaidEventListener = paidEventListener
    }

    override fun createAdImpl(): AdInstance = ShareTextHelper.createAdInfo(rewardedAd.responseInfo)

    override fun doShow(placement: String): Boolean {
        // With no top activity nothing is shown, false is returned, and placement and adSource
        // keep their old values.
        val activity = ActivityTracker.getTopActivity(false) ?: return false
        this.placement = placement
        adSource = createAdImpl()

        rewardedAd.show(activity, RewardedShowCallback(this, placement))
        onShowCalled()

        reportShow("Admob", placement, createAdImpl().name)

        return true
    }

    override fun getCallback() = rewardedAd.fullScreenContentCallback

    override fun setCallback(callback: FullScreenContentCallback?) {
        rewardedAd.fullScreenContentCallback = callback
    }

    override fun isValid(): Boolean = !shown
}
