/*
 * Shows the purchase page as a Compose screen backed by an activity view model, and decides where
 * the user goes when it closes. onCreate records entry counters, stores pageFrom in the view
 * model, sets the content and registers the back callback, then finishes when purchaseSuccess
 * emits true. preFinish, which PreFinishCallback forwards to, either keeps the page open by
 * setting isPurchasing to true or finishes. finish sends splash entries to MainActivity and VIP
 * users to MemberCenterActivity before closing.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui

import app.core.ViewUtils2 as DateHelper
import app.core.EventTracker as EventAgent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.immersive.BaseImmersiveActivity
import app.immersive.BarMode as StatusBarStyle
import purchase.PurchaseHelper
import com.synerix.android.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.purchase.PurchaseBackCallback
import app.purchase.VipViewModel as PurchaseViewModel
import app.window.check.WindowControlManager as PopupFrequency
import app.window.check.WindowType as PopupType
import app.paywall.PurchaseScreen
import storage.AppPrefs
import storage.PrefsUtils
import billing.VipState

class PurchaseActivity : BaseImmersiveActivity() {

    object Launcher {

        /**
         * A null context makes this do nothing. The page-from tag is written into the caller's
         * bundle, or into a new one when none is given. A given uri becomes the intent data, which
         * finish passes on to MainActivity for splash entries.
         */
        @JvmStatic
        fun start(context: Context?, from: String, bundle: Bundle? = null, uri: Uri? = null) {
            if (context == null) return
            val newBundle = bundle ?: Bundle()
            val intent = Intent(context, PurchaseActivity::class.java)
            newBundle.putString(EXTRA_PAGE_FROM, from)
            intent.putExtras(newBundle)
            if (uri != null) {
                intent.data = uri
            }
            context.startActivity(intent)
        }

    }

    companion object {
        /**
         * Intent extra key for the page-from tag. Launcher.start writes it and pageFrom reads it.
         */
        private const val EXTRA_PAGE_FROM = "key_page_from"

        /** The request code the purchase page is started with when a screen waits for its result. */
        const val requestCode = 1001

        /** The state the purchase page opens in (no purchase running). */
        const val STATE = 0

        /** The state the purchase page is launched in, as the settings card reads it. */
        const val launchState = STATE

        /** The index of the purchase page's first product, the one it starts on. */
        const val FIRST_INDEX = 0

        /** Opens the purchase page, as [Launcher.start] does. */
        fun start(context: Context?, from: String, bundle: Bundle? = null, uri: Uri? = null) =
            Launcher.start(context, from, bundle, uri)

        /** The back button's way to [preFinish]. */
        fun handlePreFinish(activity: PurchaseActivity, allowRetain: Boolean) = preFinish(activity, allowRetain)

        /**
         * Decides whether closing is held back for a retain offer or the page finishes now.
         */
        fun preFinish(activity: PurchaseActivity, allowRetain: Boolean) {
            // allowRetain only gates the vip_close event, and only when a VIP listener is set. The
            // retain checks below run either way.
            if (!allowRetain) {
                if (PurchaseHelper.getVipListener() != null) {
                    val from = activity.pageFrom
                    EventAgent.logEvent("vip_close", bundleOf("from" to from))
                }
            }

            val vm = activity.viewModel
            // For example, pageFrom "download_ad" takes the else branch even when this is not a
            // splash entry, and then reads the normal config.
            if (!vm.isSplashEntry && vm.pageFrom != "download_ad") {
                // Normal entry: the retain dialog is limited by the popup frequency
                if (!activity.viewModel.isPurchasing.value) {
                    val retainedSku = activity.viewModel.productState.retainedSku.value
                    if (retainedSku != null && retainedSku.showRetain) {
                        // When the frequency allows it, the show is recorded, isPurchasing is set
                        // and the return skips finish, so the page stays open.
                        if (PopupFrequency.shouldShowWindow(PopupType.SUBSCRIPTION_RETAIN_USER)) {
                            PopupFrequency.recordShow(PopupType.SUBSCRIPTION_RETAIN_USER)
                            activity.viewModel.isPurchasing.value = true
                            return
                        }
                        // A blocked window is also reported to PopupFrequency before the page
                        // closes.
                        PopupFrequency.recordBlock(PopupType.SUBSCRIPTION_RETAIN_USER)
                        activity.finish()
                        return
                    }
                }
                // Reached when a purchase is running or no retained SKU asks for a retain offer.
                activity.finish()
            } else {
                // Splash or ad entry: the retain dialog follows the remote config
                val retainEnable = if (activity.viewModel.isSplashEntry) {
                    // A missing config counts as disabled, since null == true is false.
                    PurchaseConfig.getSplashConfig()?.retainEnable == true
                } else {
                    PurchaseConfig.getNormalConfig()?.retainEnable == true
                }
                if (retainEnable && !activity.viewModel.isPurchasing.value) {
                    val retainedSku = activity.viewModel.productState.retainedSku.value
                    if (retainedSku != null && retainedSku.showRetain) {
                        // Unlike the normal branch, nothing is recorded with PopupFrequency here.
                        activity.viewModel.isPurchasing.value = true
                        return
                    }
                }
                activity.finish()
            }
        }

    }

    /**
     * Activity-scoped view model, which survives configuration changes. preFinish and
     * PurchaseScreen both use this same instance.
     */
    val viewModel: PurchaseViewModel by viewModels()

    val pageFrom: String by lazy {
        // Read once from the launch intent. It falls back to "new" when the extras or the key are
        // missing.
        intent.extras?.getString(EXTRA_PAGE_FROM) ?: "new"
    }

    /**
     * Builds a page tag and passes it to PurchaseHelper.subscribe with the event. With pageFrom
     * "settings", suffix "retain" gives "retain_settings", and an empty suffix gives "settings". A
     * null event does nothing.
     */
    fun logEvent(event: String?, suffix: String) {
        if (event == null) return
        val page = if (suffix.isNotEmpty()) {
            "${suffix}_$pageFrom"
        } else {
            pageFrom
        }
        PurchaseHelper.subscribe(this, event, page)
    }


    /**
     * Routing happens before super.finish, which runs in every case. A splash entry takes priority
     * over the VIP check.
     */
    override fun finish() {
        if (viewModel.isSplashEntry) {
            val targetIntent = Intent(this, MainActivity::class.java)
            // The launch extras and data are copied so MainActivity sees the same input as this
            // page.
            intent?.extras?.let { targetIntent.putExtras(it) }
            intent?.data?.let { targetIntent.setData(it) }
            startActivity(targetIntent)
            // The delayed ad needs both the intent flag and AdvertHelper.isDelayShowAd; a missing
            // flag counts as false.
            if (intent?.getBooleanExtra("key_delay_show_ad", false) == true
                && AdvertHelper.isDelayShowAd()
            ) {
                lifecycleScope.launch(Dispatchers.Main) {
                    AdvertHelper.showDelayedAd(this@PurchaseActivity)
                }
            }
        } else if (VipState.isVip) {
            EventAgent.logEvent("member_center_show", null)
            startActivity(Intent(this, MemberCenterActivity::class.java))
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vip_show is sent through the VIP listener, so it is skipped when none is set.
        PurchaseHelper.getVipListener()?.logEvent("vip_show", bundleOf("from" to pageFrom))
        if (PurchaseHelper.getVipListener() != null) {
            // A missing user_active_days session value is stored as -1.
            val userActiveDays =
                EventAgent.getSessionValues()["user_active_days"]?.toInt() ?: -1
            PrefsUtils.putInt("enter_total_days", AppContextHolder.appContext, false, userActiveDays)
            val enterTotalTimes = AppPrefs.getInt("enter_total_times", 0) + 1
            PrefsUtils.putInt("enter_total_times", AppContextHolder.appContext, false, enterTotalTimes)

            // enter_daily_times holds "date|count". A value that does not split into exactly two
            // parts falls back to today with count 0. For example, stored "D|3" read on day D
            // becomes "D|4"; read on a later day, it resets to today with 1.
            val (date, times) = AppPrefs.getString("enter_daily_times").split("|").takeIf {
                it.size == 2
            }?.let { it[0] to it[1].toInt() } ?: (DateHelper.getTodayDate() to 0)
            if (DateHelper.getTodayDate() == date) {
                AppPrefs.putString("enter_daily_times", "$date|${times + 1}")
            } else {
                AppPrefs.putString("enter_daily_times", "${DateHelper.getTodayDate()}|1")
            }
        }

        applyBarStyle(StatusBarStyle.TRANSPARENT)

        // Set before the back callback is registered, so preFinish, which reads vm.pageFrom, sees
        // the tag.
        viewModel.pageFrom = pageFrom
        setContent()

        onBackPressedDispatcher.addCallback(PurchaseBackCallback(this))

        // Any true emission closes the page through finish, which also applies the splash and VIP
        // routing.
        lifecycleScope.launch {
            viewModel.purchaseSuccess.collect { success ->
                if (success) finish()
            }
        }
    }

    /**
     * Reuses a ComposeView already at the content root, or builds one and makes it the content
     * view. The screen gets the two logging helpers, BillingConnector, PreFinishCallback and two
     * no-op lambdas.
     */
    private fun setContent() {
        val content: @Composable () -> Unit = {
            PurchaseScreen(
                viewModel,
                { event: String -> EventAgent.logEvent(event, null) },
                { productId: String -> logEvent(productId, "") },
                BillingConnector(this),
                PreFinishCallback(this),
                { productId: String, suffix: String -> logEvent(productId, suffix) },
                {},
                {},
                viewModel.isSplashEntry
            )
        }

        val container =
            window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        val composeView = container as? ComposeView
        if (composeView != null) {
            // With no parent composition context, the view is not tied to a parent composition.
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)

            val rootView = window.decorView
            // Each owner is set only when missing, so any owner already attached to the decor view
            // is kept. Compose needs these owners in the view tree when the view attaches.
            if (rootView.findViewTreeLifecycleOwner() == null) {
                rootView.setViewTreeLifecycleOwner(this)
            }
            if (rootView.findViewTreeViewModelStoreOwner() == null) {
                rootView.setViewTreeViewModelStoreOwner(this)
            }
            if (rootView.findViewTreeSavedStateRegistryOwner() == null) {
                rootView.setViewTreeSavedStateRegistryOwner(this)
            }

            setContentView(
                composeView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

}
