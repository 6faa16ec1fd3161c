/*
 * Manages one AdMob banner on top of AdController. createAdView builds the AdView, attaches
 * listeners that report back to this controller and picks its size, and the other overrides act on
 * whatever AdView findChildView(false) returns.
 */
package app.ads.banner

import ads.AdController
import ads.AdType
import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dispatch.AdConfig

/**
 * Description:Banner广告策略控制实体
 */
class BannerAdController constructor(adUnitId: String,config:AdConfig):AdController(adUnitId,config) {

    /**
     * This is null when findChildView(false) gives no AdView, so pause, resume, destroy and load
     * then do nothing.
     */
    fun getAdView():AdView? = findChildView(false) as? AdView

    override fun pauseAd() {
        getAdView()?.pause()
    }

    override fun destroyAd() {
        getAdView()?.destroy()
    }

    override fun resumeAd() {
        getAdView()?.resume()
    }

    override fun createAdView(ctx: Context): AdView {
       return AdView(ctx).apply {
            adUnitId = this@BannerAdController.adUnitId
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            adListener = BannerAdListener(this,this@BannerAdController)
            onPaidEventListener = PaidEventListener(this,this@BannerAdController)
            // MREC gets an inline adaptive size capped by getAdHeight(); every other type gets an
            // anchored adaptive size for the current orientation.
            adSize = if(config.adType === AdType.MREC){
                AdSize.getInlineAdaptiveBannerAdSize(
                    (config.getWidth().toFloat() / Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    (getAdHeight().toFloat() / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                )
            }else{
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    ctx,
                    (config.getWidth().toFloat() / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                )
            }
        }
    }

    override fun loadAd() {
        getAdView()?.loadAd(AdRequest.Builder().build())
    }
}
