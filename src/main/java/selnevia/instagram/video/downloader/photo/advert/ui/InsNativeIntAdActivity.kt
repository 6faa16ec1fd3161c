/*
 * Full-screen native interstitial that overrides getAdSpec and getCountdownText of
 * CustomNativeIntAdActivity. onCreate first styles the status bar. Into the base frame it then
 * adds one of two views, both wired to onActionClick: an image from the remote customImage
 * setting, or the inflated default layout. Last, it launches a coroutine that passes this activity
 * to RemoteAdConfig.initAdDataToInitManager.
 */
package selnevia.instagram.video.downloader.photo.advert.ui

import app.advert.AdManager
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.synerix.android.basead3.ui.CustomNativeIntAdActivity
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.ImmersionBar
import databinding.CustomNativeLayoutBinding
import extensions.fitStatusBar
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import kotlinx.coroutines.launch
import ads.display.AdDisplayBase

class InsNativeIntAdActivity :
    CustomNativeIntAdActivity() {

    /**
     * Reads the cached ad for adUnitExitForIns with an empty second argument. The safe cast gives
     * null when nothing is cached or the cached object is another type.
     */
    override fun getAdSpec(): AdDisplayBase? = AdvertHelper.getCachedAd(
        AdvertHelper.adUnitExitForIns, ""
    ) as? AdDisplayBase

    /**
     * For example, 5 gives "5s".
     */
    override fun getCountdownText(second: Int): String = "${second}s"

    /**
     * Inflated on first use, which happens only in the branch without a custom image.
     */
    private val layoutBinding by lazy {
        CustomNativeLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception during status bar setup is printed, and onCreate goes on to add the ad
        // content.
        runCatching {
            ImmersionBar.with(
                this@InsNativeIntAdActivity,
            ).also { bar ->
                bar.statusBarDarkFont(true)
                if (!OSUtils.isMIUI6Later()) {
                    OSUtils.isFlymeOS4Later()
                }
                bar.statusBarColor(R.color.art_ad_status_bar)
                // The lookup is wrapped as well, and a null result skips fitStatusBar, so a layout
                // without clNativeAd still gets its bar styled.
                runCatching {
                    findViewById<ConstraintLayout?>(R.id.clNativeAd)
                }.getOrNull()?.let {
                    fitStatusBar(it)
                }
                // init applies the dark font and the color set above.
                bar.init()
            }
        }.exceptionOrNull()?.printStackTrace()
        // A null config, a null customImage or an empty one selects the default layout.
        val customImage = AdManager.getAdShowIntercept().nativeIntConfig?.customImage
        if (!customImage.isNullOrEmpty()) {
            val imageView = ImageView(this@InsNativeIntAdActivity).apply {
                // The height is fixed at 24dp, and the width follows the loaded image.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    SizeUtils.dp2px(24f)
                )
                setOnClickListener { onActionClick() }
            }

            // getFrameLayout may return null; then nothing is added, and the post below does
            // nothing either.
            getFrameLayout()?.addView(imageView)

            getFrameLayout()?.post {
                AdImageLoader.loadImage(this@InsNativeIntAdActivity, customImage, imageView)
            }
        } else {
            getFrameLayout()?.addView(
                layoutBinding.root.apply {
                    setOnClickListener { onActionClick() }
                }
            )
        }
        // The coroutine is tied to lifecycleScope, so it is cancelled along with the activity's
        // lifecycle.
        lifecycleScope.launch {
            RemoteAdConfig.initAdDataToInitManager(this@InsNativeIntAdActivity)
        }
    }

    companion object {
        /** Read by the reward click handler as a static before it opens the purchase page; it stays 0. */
        const val STATE: Int = 0

        /** Read by Java callers as a static before the layout is inflated; it stays 0. */
        @JvmField
        var MAX_SCREEN_INDEX: Int = 0
    }
}
