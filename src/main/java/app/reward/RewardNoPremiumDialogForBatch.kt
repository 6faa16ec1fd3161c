/*
 * Dialog for a batch reward: it shows the message and the remote reward amount, and offers the
 * subscription priced from loaded purchase info. It hands the watch views and texts to a
 * RewardStatusHelper. Construction fills the tracking arguments and sets the content view,
 * onCreate wires the views, and dismiss switches the helper's flags off.
 */
package app.reward

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.core.EventTracker
import app.dialog.BaseDialog
import app.util.RemoteConfig
import billing.sku.SkuPackageBean
import clicks.onClicked
import app.binding.LottieHeaderBinding
import app.click.ClickDebouncer
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pricing.createPriceInfo
import seek.BundleFactory

@SuppressLint("ResourceType")
class RewardNoPremiumDialogForBatch(
    val activity: Activity,
    from: String,
    species: String,
    type: String,
    message: CharSequence?,
    private val onPurchaseClick: () -> Unit
) : BaseDialog(activity, R.style.BaseDialogStyle) {
    val type: String

    private val message: CharSequence?
    private var args: Bundle? = null
    private var rewardAdController: RewardStatusHelper? = null

    /**
     * Declared before the init block, so it is already inflated when init calls setContentView.
     */
    val binding: LottieHeaderBinding = LottieHeaderBinding.inflate(LayoutInflater.from(activity))

    override fun dismiss() {
        super.dismiss()
        // Resets the helper's active and rewardUnlocked flags after the window closes.
        rewardAdController?.apply {
            active = false
            rewardUnlocked = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // args is always set by init, which runs before onCreate. It carries from, species and
        // type.
        EventTracker.logEvent("rewardAd_show", args)
        message?.let { binding.subtitleView.text = it }
        val context = context!!
        val giveCount = context.getString(R.string.text_give_count, RemoteConfig.reward_max_count)
        binding.tvWatch.text = giveCount
        // The purchase row is made visible and wired only if purchase info loads; otherwise it
        // keeps its layout state.
        MainScope().launch {
            PurchaseConfig.loadPurchaseInfo()?.apply {
                val packageBean = createPriceInfo()
                binding.rlPurchase.visibility = View.VISIBLE
                binding.titleView.text = packageBean.displayPriceWithTime
                binding.rlPurchase.onClicked { onPurchaseClicked(packageBean) }
            }
        }
        ClickDebouncer.bind(500, { dismiss() }, binding.ivClose)
        // The helper gets the watch views, the give text, two more texts, and callbacks that
        // either run onPurchaseClick or dismiss the dialog.
        rewardAdController = RewardStatusHelper(
            context, args!!, type, binding.clWatch, binding.pbWatch, binding.arrowView, binding.tvWatch, giveCount,
            context.getString(R.string.text_reward_give_away),
            context.getString(R.string.text_load_reward_ad),
            { onPurchaseClick() }, {
                dismiss()
            }, null
        )
    }

    private fun onPurchaseClicked(packageBean: SkuPackageBean) {
        // Launched on the main scope, this starts the subscription tagged "reward_" plus type.
        MainScope().launch {
            BatchPurchaseClickContinuation(this@RewardNoPremiumDialogForBatch, packageBean)()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            val dm = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(dm)
            // Width is 80% of the display (for example, 1080 px gives 864), and the height wraps
            // its content.
            setLayout((dm.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    init {
        args = BundleFactory.of("from", from, "species", species)

        args!!.putString("type", type)
        this.type = type
        this.message = message
        setContentView(binding.root)
    }

    @SuppressLint("DialogCompatIssue")
    override fun show() {
        // Skips a second show while the dialog is already visible.
        if (isShowing) return
        super.show()
    }
}
