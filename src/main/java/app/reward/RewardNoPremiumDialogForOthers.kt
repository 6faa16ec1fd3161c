/*
 * Shows a reward dialog that offers two ways past a lock: watching a rewarded ad, or buying ad
 * removal at a price that loads asynchronously. onCreate fills the texts, starts the price load on
 * the main scope and hands the header views to a RewardStatusHelper, which drives the ad flow.
 * When that helper reports a reward, the caller's callback runs first and then the dialog
 * dismisses itself. Dismissing also switches the helper off, so a reward event that arrives
 * afterwards is ignored.
 */
package app.reward

import selnevia.instagram.video.downloader.photo.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.LottieLinearBinding
import app.core.EventTracker
import app.dialog.BaseDialog
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import pricing.buildPriceInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RewardNoPremiumDialogForOthers(
    val activity: Activity,
    from: String,
    species: String,
    val type: String,
    @JvmField val callback: () -> Unit
) : BaseDialog(activity, R.style.MyDialog) {

    /**
     * The show event logged here and every event the helper logs use this bundle; type is added to
     * the from and species pairs.
     */
    @JvmField val analyticsParams = bundleOf("from" to from, "species" to species).apply {
        putString("type", type)
    }

    private val binding: LottieLinearBinding =
        LottieLinearBinding.inflate(LayoutInflater.from(activity), null, false)

    private var helper: RewardStatusHelper? = null

    init {
        setContentView(binding.root)
    }

    /**
     * Clearing rewardUnlocked makes a later reward event return false in the helper's collector,
     * so the callback cannot fire for a closed dialog; helper is still null if onCreate has not
     * run.
     */
    override fun dismiss() {
        super.dismiss()
        helper?.active = false
        helper?.rewardUnlocked = false
    }

    @SuppressLint("DialogCompatIssue")
    override fun show() {
        if (this.isShowing) return
        super.show()
    }

    override fun onStart() {
        super.onStart()
        // Width is 80% of the screen and height wraps content (-2); on a 1080-pixel-wide display
        // the dialog is 864 pixels wide.
        val dialogWindow = this.window ?: return
        val size = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(size)
        val w = ((size.widthPixels) * 0.8).toInt()
        dialogWindow.setLayout(w, -2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.logEvent("rewardAd_show", analyticsParams)

        // Only the wallpaper type gets its own subtitle; every other type gets the download text.
        val descRes = if (type == "wallpaper") R.string.remove_to_view else R.string.remove_to_download
        binding.subtitleView.text = activity.getString(descRes)

        val howToWatch = activity.getString(R.string.How_to_watch)
        binding.countView.text = howToWatch

        // The buy row keeps its layout state until SKU info loads; if loadSkuInfo yields null, no
        // price text and no click listener are set.
        MainScope().launch {
            PurchaseConfig.loadSkuInfo()?.let {
                val price = it.buildPriceInfo()
                val self = this@RewardNoPremiumDialogForOthers
                self.binding.contentLayout.isVisible = true
                self.binding.titleView.text =
                    self.activity.getString(R.string.remove_ads_with_price, price.displayPriceWithTime)

                self.binding.contentLayout.setOnClickListener {
                    OthersPurchaseClickContinuation(
                        self, price
                    )()
                }
            }
        }

        binding.iconView.onClickDebounced {
            dismiss()
        }
        helper = RewardStatusHelper(
            context,
            analyticsParams,
            type,
            binding.headerLayout,
            binding.animationView,
            binding.arrowView,
            binding.countView,
            howToWatch,
            context.getString(R.string.You_already_get_it),
            context.getString(
                R.string.Watch_ads_get_it
            ),
            onRewardEarned = {
                callback.invoke()
            },
            onRewardGranted = {
                dismiss()
            }
        )
    }
}
