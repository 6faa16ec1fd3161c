/*
 * Shows the cached ads for one placement in a ViewFlipper inside container, rotating them and
 * reporting each one as displayed while the activity is resumed. Construction runs refreshData and
 * then observes the VIP LiveData forever, so dispose must be called to drop both observers and
 * stop flipping. refreshData rebuilds the flipper and familyAds together, keeping ad view i at
 * flipper child i. FlipAnimationListener and resume rely on that index and on activityResumed.
 * When no ad is cached, the controller waits on the loading LiveData instead.
 */
package app.adview

import selnevia.instagram.video.downloader.photo.R
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import ads2.AdCacheManager
import adcard.BaseActionDialog
import app.ads6.FamilyAdInfo
import app.ui.observers.BindingObserver
import events.EventBus as LogHelper
import java.util.ArrayList

class AdFlipperController(
    val context: Context,
    val placementId: String,
    val container: ViewGroup,
    var activityResumed: Boolean,
    val viewFactory: (FamilyAdInfo) -> BaseActionDialog,
    val onEmpty: (() -> Unit)? = null,
    val inAnimRes: Int = R.anim.art_fade_in,
    val outAnimRes: Int = R.anim.art_fade_out,
) {

    var viewFlipper: ViewFlipper? = null
    var adShow = true
    /**
     * Index-aligned with the current flipper's children; cleared and refilled on each rebuild.
     */
    val familyAds = ArrayList<BaseActionDialog>()

    val vipState = AdCacheManager.isShowingLiveData
    val dataGetObserver = DataObserver(this, 0)
    val vipObserver = BindingObserver(this, 1)

    init {
        refreshData()
        vipState.observeForever(vipObserver)
    }

    fun dispose() {
        LogHelper.log(ClearLogger.instance)
        vipState.removeObserver(vipObserver)
        AdCacheManager.isLoadingLiveData.removeObserver(dataGetObserver)
        viewFlipper?.stopFlipping()
    }

    fun refreshData() {
        val mapProvider = AdCacheManager.adCache
        val familyAd = AdCacheManager.getCachedAd(placementId)
        LogHelper.log(RefreshLogger(familyAd))
        val adInfoList = familyAd?.nextAdInfos()
        if (familyAd != null) {
            viewFlipper?.stopFlipping()
            // The old flipper is stopped first so its timer ends; removeAllViews below swaps in
            // the new one.
            val viewFlipper = ViewFlipper(context)
            this.viewFlipper = viewFlipper
            familyAds.clear()
            adInfoList?.forEach { adInfo ->
                val familyAdView = viewFactory.invoke(adInfo)
                // -1 is MATCH_PARENT for both width and height.
                viewFlipper.addView(familyAdView.contentView, -1, -1)
                this.familyAds.add(familyAdView)
            }
            // The interval is in seconds: 5 gives 5000 ms.
            viewFlipper.setFlipInterval(familyAd.interval * 1000)
            val animationInto = AnimationUtils.loadAnimation(context, inAnimRes)
            val animationOut = AnimationUtils.loadAnimation(context, outAnimRes)
            viewFlipper.setInAnimation(animationInto)
            viewFlipper.setOutAnimation(animationOut)
            LogHelper.log(FlipperInvokeTask(adInfoList, 0))
            viewFlipper.inAnimation.setAnimationListener(FlipAnimationListener(viewFlipper, this))
            container.removeAllViews()
            container.addView(viewFlipper, -1, -1)
            // The first ad is reported here. Later ones are reported when a flip's in-animation
            // ends.
            if (activityResumed) {
                familyAds.getOrNull(0)?.onDisplayed()
            }
            // With zero or one ad, the flipper stays still.
            if ((adInfoList?.size ?: 0) > 1) {
                viewFlipper.startFlipping()
            } else {
                viewFlipper.stopFlipping()
            }
        }
        if (familyAd != null) {
        } else {
            AdCacheManager.isLoadingLiveData.observeForever(dataGetObserver)
        }
        // A null VIP value counts as non-VIP.
        setAdVisibility(!adInfoList.isNullOrEmpty(), vipState.value == true)
    }

    /**
     * 控制广告显隐
     */
    fun setAdVisibility(isShow: Boolean, isVip: Boolean) {
        LogHelper.log(VisibilityLogger(isShow, isVip))
        adShow = isShow
        // The container is visible only when ads exist and the user is not VIP. onEmpty fires only
        // when there are no ads and no VIP, so hiding for VIP never triggers it.
        container.visibility = if (isShow && !isVip) View.VISIBLE else View.GONE
        if (!isShow && !isVip) {
            onEmpty?.invoke()
        }
    }

    fun resume(refresh: Boolean) {
        activityResumed = true
        if (refresh && AdCacheManager.enabled) {
            refreshData()
        } else {
            // Without a flipper the index is -1, so getOrNull returns null and nothing is
            // reported.
            val currentChild = viewFlipper?.displayedChild ?: -1
            familyAds.getOrNull(currentChild)?.onDisplayed()
        }
    }

    /** Whether the flipper has ads to show (see [adShow]). */
    val isShowing: Boolean
        get() = adShow
}
