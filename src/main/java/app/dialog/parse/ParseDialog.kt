/*
 * Builds a full-screen, non-cancelable dialog shown while a parse runs, with an animation, a
 * rotating hint, a login-dependent tip and an ad slot. All setup happens once in init.
 * Connectivity and login state are read at that moment and are not re-read later. init registers
 * an observer on ParseHub.boolChannel and starts the hint rotation. dismiss undoes both, so every
 * dialog that is created should end with dismiss.
 */
package app.dialog.parse

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.core.applyGradient
import app.core.suppliers.AccountManager
import app.dialog.BaseDialog
import app.downloads.ConnectionState
import app.immersive.BaseImmersiveActivity
import app.parse.HintFlipperView
import app.parse.ParseHub
import app.parse.TextRotator
import ads.AdController
import ads.display.AdDisplayBase
import databinding.ZParseLayoutBinding
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.app.App

class ParseDialog(
    override val activity: BaseImmersiveActivity,
    useAlternate: Boolean = false,
) : BaseDialog(activity, R.style.ImmersiveDialogTheme), AdBannerHost {

    override val binding: ZParseLayoutBinding =
        ZParseLayoutBinding.inflate(layoutInflater)

    private val tipFlipper: HintFlipperView?
    private val observer = BooleanObserver(this, 0)

    init {
        setContentView(binding.root)

        binding.tvVipTips.applyGradient(
            startColor = "#04CAA6".toColorInt(),
            endColor   = "#32C4F2".toColorInt(),
        )

        binding.lottieView.apply {
            setAnimation("ins_parse_lottie.json")
            playAnimation()
        }

        // Connectivity is sampled once, at construction. The same value sets the VIP channel's
        // visibility and is passed to showAds, so a connection that drops or returns while the
        // dialog is open changes neither.
        val isConnected = ConnectionState.isConnected
        binding.clVipChannel.isVisible = isConnected
        binding.clNoLoginChannel.isVisible = false

        // A non-null current account selects the logged-in tip text. As with connectivity, the
        // choice is fixed for the life of the dialog.
        val isLoggedIn = AccountManager.currentAccount != null
        binding.tvTip.setText(
            if (isLoggedIn) R.string.ins_parse_normal_tips_logged_in
            else R.string.ins_parse_normal_tips_no_logged_in
        )

        // Pin the tip to the top and bottom of the parent.
        binding.clParseTip.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Both bottomToTop and bottomToBottom set the view's bottom edge, so bottomToTop is
            // cleared. That leaves only the parent-bottom constraint, and with top and bottom both
            // on the parent ConstraintLayout centres the tip vertically.
            bottomToTop = ConstraintLayout.LayoutParams.UNSET
        }

        // The flipper and its TextRotator keep running after init. dismiss stops the flipper and
        // removes the rotator's rotateRunnable from App.handler, so those two must stay reachable
        // through this field.
        tipFlipper = HintFlipperView(
            context = activity,
            container = binding.flTipParse,
            textProvider = TextRotator(context, useAlternate),
            viewFactory = { ActionInvoker(this, 0)() as TextView },
            4000,
        )

        // Registration happens exactly once per instance because it sits in init. The matching
        // removeObserver in dismiss uses the same observer instance.
        ParseHub.boolChannel.addObserver(observer)
        hideNoLoginChannel()
        showAds(isConnected)
    }

    // Shows the cached native ad if possible, otherwise falls back to a banner.
    private fun showAds(shouldShowNativeAd: Boolean) {
        // Only a false argument does anything here; with true the method returns without touching
        // either ad container. The native attempt is logged as a start event before the cache
        // lookup and as a success event only when tryShowAd returns true.
        if (!shouldShowNativeAd) {
            val exitAdId = AdvertHelper.getExitAdUnitId()
            AdvertHelper.getAdManager()?.logAdEvent("ad_start_to_show", exitAdId, "NativeParse")
            val cachedAd = AdvertHelper.getCachedAd(AdvertHelper.getExitAdUnitId(), "") as? AdDisplayBase
            // A missing cached ad, or one that is not an AdDisplayBase, yields null here. The
            // elvis operator turns that into false, so it takes the banner path exactly like a
            // failed display.
            val success = cachedAd?.tryShowAd(
                binding.adNativeContainer,
                R.layout.ins_banner_native_ad_parse,
                "NativeParse"
            ) ?: false

            if (success) {
                binding.adNativeContainer.isVisible = true
                AdvertHelper.getAdManager()?.logAdEvent("ad_success_to_show", exitAdId, "NativeParse")
                return
            }
            // This is the banner path, reached only when the native ad could not be shown. The
            // visibility listener is attached before the container is made visible, so the
            // listener is already registered when the visibility changes.
            binding.bannerContainer.apply {
                addVisibilityListener(
                    BannerVisibilityListener(this@ParseDialog, 0)
                )
                isVisible = true
                c(AdvertHelper.lazyInterstitialAd.value as AdController, "BannerParse")
            }
        }
    }

    fun hideNoLoginChannel() {
        binding.clNoLoginChannel.visibility = View.GONE
    }

    /**
     * The superclass dismiss runs first, then the hint rotation is stopped and the channel
     * observer removed. Without the removeCallbacks call, a rotateRunnable already posted to the
     * shared App.handler could still run after the dialog is gone.
     */
    override fun dismiss() {
        super.dismiss()
        tipFlipper?.let {
            it.flipper?.stopFlipping()
            App.handler.removeCallbacks(it.textProvider.rotateRunnable)
        }
        ParseHub.boolChannel.removeObserver(observer)
    }

    override fun onStart() {
        super.onStart()
        // The window size is set in onStart, after the window exists, so the dialog fills the
        // screen on every start rather than only the first.
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        // Touches outside and the back key both leave the dialog open. Closing it therefore
        // depends on code calling dismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


    @SuppressLint("DialogCompatIssue")
    override fun show() {
        // The isShowing guard makes repeated show calls harmless: a second call while visible does
        // not call super.show again.
        if (!isShowing) {
            super.show()
        }
    }
}
