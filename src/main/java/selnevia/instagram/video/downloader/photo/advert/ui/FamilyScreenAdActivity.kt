/*
 * Shows one family ad full screen for the placement its starter names, and closes itself when
 * there is no ad to show. onCreate binds the layout and sets up the immersive bars. It then takes
 * the first ad info from the cached ad and hands it to the family ad view, whose close action
 * finishes this activity.
 */
package selnevia.instagram.video.downloader.photo.advert.ui

import ads2.AdCacheManager
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.action.DebugLogSupplier
import app.binding.AbstractFamilyAdBinding
import app.immersive.BaseImmersiveActivity
import selnevia.instagram.video.downloader.photo.BuildConfig
import selnevia.instagram.video.downloader.photo.R

/**
 * 展示缓存中的第一个家族广告，没有可用广告时直接关闭
 */
class FamilyScreenAdActivity : BaseImmersiveActivity() {
    /**
     * The placement its starter names (extra "family_ad_placement"; DebugLogSupplier kind 9), "" without one.
     */
    private val placementId by lazy { DebugLogSupplier(this, 9).invoke() as String }
    private lateinit var binding: AbstractFamilyAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set before initImmersionBar, because that call reads familyAdView
        // from it.
        binding =
            DataBindingUtil.setContentView<AbstractFamilyAdBinding>(this, R.layout.activity_screen_family_ad)
        initImmersionBar(
            contentView = binding.familyAdView
        )
        // The activity finishes at once in three cases: no cached ad for the placement, a null
        // list from nextAdInfos, or an empty list. In none of them does an empty screen stay open.
        AdCacheManager.getCachedAd(placementId)?.let { ad ->
            ad.nextAdInfos()?.firstOrNull()
        }?.let {
            // This reference to finish is passed on, so tapping close in the ad view ends this
            // activity.
            val closeCall = ::finish
            binding.familyAdView.showAd(
                adInfo = it,
                parentLocationPrefix = "ad_screen_backapp_page",
                adLocation = "BackApp",
                onClose = closeCall
            )
        } ?: finish()
    }

    /** Read by Java callers as a static (decompiled companion read); it stays 0. */
    companion object {
        @JvmField
        var MAX_SCREEN_INDEX: Int = 0
    }
}
