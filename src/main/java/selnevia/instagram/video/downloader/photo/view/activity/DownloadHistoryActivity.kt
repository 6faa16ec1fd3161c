/*
 * Runs the download history screen: onCreate inflates the layout, puts a single DownloadsFragment
 * into fragment_container, and hands each toolbar button, options-card entry and delete or
 * select-all control its own handler object built from this activity and a number. The fragment
 * reports selections back, and updateCountText and updateSelectAllText keep the delete count and
 * the select-all label in step through the shared selectAllMode flag. A touch release or the back
 * key hides the options card, and every window focus change re-posts hideOptionsRunnable on the
 * app's main handler. On finish a native interstitial may be shown, and ActivityHolder passes a
 * chosen sort key to the fragment and logs it.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import selnevia.instagram.video.downloader.photo.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.commit
import com.airbnb.lottie.v_2
import androidx.databinding.DataBindingUtil
import messages.BundleMessage
import app.dialog.parse.ActionInvoker
import app.ui.callbacks.ActionDispatcher
import actions.ActionRunner
import app.task.UnaryCallback
import app.task.CallbackDispatcher
import app.callbacks2.ClickLambda
import app.callbacks2.LogMessageLambda
import state.StateMessage
import app.dispatch2.MixedActionHandler
import items.ItemCallback
import app.advert.AdManager
import immersive.ActivityCallback
import app.immersive.UpNavActivity
import viewclick.ViewClickBinder
import app.binding.ItemCardBaseBinding
import app.downloads.DownloadsFragment
import app.core.EventTracker
import events.EventBus
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.app.App

class DownloadHistoryActivity : UpNavActivity() {

    companion object {

        @JvmField
        var sourceTag: String? = null

        /** The screen's log tag. */
        const val TAG = "DownloadHistoryActivity"

        /** Opens the download history from [activity] ([Launcher.start]). */
        @JvmStatic
        fun start(activity: Activity?) = Launcher.start(activity)
    }

    /**
     * Set in onCreate; being lateinit, any read before that, such as an early touch or key event,
     * throws.
     */
    lateinit var binding: ItemCardBaseBinding

    /**
     * Kept as its own Lazy so the fragment is built once, on first use; each read of
     * historyFragment then returns that same instance.
     */
    private val historyFragmentLazy = lazy { DownloadsFragment() }

    val historyFragment: DownloadsFragment by historyFragmentLazy

    /**
     * True while the select-all control reads select_all, false while it reads deselect_all.
     */
    @JvmField
    var selectAllMode = true

    /**
     * Time of the last hide done by dispatchTouchEvent, used for its 200 ms throttle.
     */
    @JvmField
    var lastTouchTime = 0L

    /**
     * Mirrors the latest value passed to onWindowFocusChanged.
     */
    var hasWindowFocus = false

    /**
     * Posted with a delay on each focus change, after any earlier posting is removed.
     */
    val hideOptionsRunnable = v_2(this, 8)

    /**
     * Only a zero count can reset the label: with count 0 and selectAllMode false the mode becomes
     * true and the label is redrawn, while count 0 with the mode already true changes only the
     * count text.
     */
    fun updateCountText(count: Int) {
        val countText = getString(R.string.delete_count, count)
        binding.tvDeleteAll.text = countText
        if (count == 0 && !selectAllMode) {
            selectAllMode = true
            updateSelectAllText()
        }
    }

    /** True once the history entered selection mode (its first item selected). */
    var isEditMode = false

    /**
     * Redraws the rows of the history page shown, so they show their check boxes; while the list is
     * binding its rows (a row's box checked as it binds) they are being drawn already.
     */
    fun refreshItems() {
        val page = historyFragment.currentFragment
        // RecyclerView throws if its adapter is notified while it is computing a layout, so the
        // refresh is skipped then; a null adapter also does nothing.
        if (!page.binding.recyclerView.isComputingLayout) page.adapter?.notifyDataSetChanged()
    }

    /** Shows [count] selected items ([updateCountText]). */
    fun updateSelectedCount(count: Int) = updateCountText(count)

    fun updateSelectAllText() {
        val selectAllText = getString(if (selectAllMode) R.string.select_all else R.string.deselect_all)
        binding.tvSelectAll.text = selectAllText
    }

    // Hides the options card when a touch is released, at most once every 200 ms
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Action 1 is MotionEvent.ACTION_UP, so only releases count.
        if (event != null && event.action == 1) {
            // If the card was last hidden at 1000 ms and shown again, a release at 1150 ms leaves
            // it visible while one at 1250 ms hides it; the event is still passed on below.
            if (System.currentTimeMillis() - lastTouchTime > 200 && binding.cardOptions.visibility == View.VISIBLE) {
                binding.cardOptions.visibility = View.GONE
                lastTouchTime = System.currentTimeMillis()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The screen closes first; the ad then needs both checks, and because of the short-circuit,
     * availability is asked only once the daily-limit check passes.
     */
    override fun finish() {
        super.finish()
        if (AdvertHelper.checkDailyLimitAndRecord(
                AdManager.getInstance().adShowIntercept.interstitialBackConfig,
                "history_back_native_int_ad_record",
                "HistoryBackNativeIntAd"
            ) && AdvertHelper.isAdAvailable(
                AdvertHelper.getExitAdUnitId(),
                "NativeIntHistoryBack",
                true
            )
        ) {
            // The show is recorded before the ad is opened, so it counts toward the daily limit
            // even if showing fails.
            AdvertHelper.recordDailyShow("history_back_native_int_ad_record", "HistoryBackNativeIntAd")
            AdvertHelper.showNativeInterstitial(this, "NativeIntHistoryBack")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.item_card_base) as ItemCardBaseBinding
        binding.E(this)
        EventTracker.logEvent("download_history_show", null)
        // savedInstanceState is null on a first launch and is forwarded as it is.
        EventBus.dispatch(BundleMessage(savedInstanceState, 16))
        // replace swaps out any fragment already in the container; allowStateLoss lets the commit
        // go ahead even after state has been saved.
        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            replace(R.id.fragment_container, historyFragment)
        }
        init(onInsets = ActionInvoker(this, 11))
        ViewClickBinder.bind(binding.ivBack, ActionDispatcher(this, 7))
        ViewClickBinder.bind(binding.ivOptions, UnaryCallback(this, 6))
        ViewClickBinder.bind(binding.tvOptionsSort, CallbackDispatcher(this, 8))
        ViewClickBinder.bind(binding.tvOptionsDelete, ActivityCallback(this, 1))
        historyFragment.selectionListener = ActivityCallback(this, 0)
        historyFragment.itemClickListener = ItemCallback(this, 4)
        ViewClickBinder.bind(binding.ivClose, ActivityCallback(this, 2))
        ViewClickBinder.bind(binding.tvDeleteAll, ActionRunner(this, 2))
        ViewClickBinder.bind(binding.tvSelectAll, ClickLambda(this, 4))
        // selectAllMode starts true, so the label first reads select_all.
        updateSelectAllText()
    }

    /**
     * With the options card open, the first back press only closes it and is consumed; the next
     * one is handled normally.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.cardOptions.visibility == View.VISIBLE) {
            binding.cardOptions.visibility = View.GONE
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The restored bundle goes only to the event bus; super is not called here.
        EventBus.dispatch(LogMessageLambda(savedInstanceState, 13))
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // super is not called, so the framework adds nothing of its own to outState; the
        // annotation silences the lint check for that.
        EventBus.dispatch(StateMessage(outState, 17))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hasWindowFocus = hasFocus
        // Removing first keeps at most one pending run however often focus changes.
        App.mainHandler.removeCallbacks(hideOptionsRunnable)
        // The delay is 1000 ms when an ad is ready and 750 ms otherwise.
        App.mainHandler.postDelayed(hideOptionsRunnable, if (AdvertHelper.isAdReady()) 1000L else 750L)
    }

    object Launcher {

        /**
         * A null activity starts nothing.
         */
        fun start(activity: Activity?) {
            if (activity != null) {
                val intent: Intent = Intent(activity, DownloadHistoryActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Wraps the activity so the sort dialog's confirm callbacks can reach its fragment.
     */
    class ActivityHolder(
        @JvmField
        val activity: DownloadHistoryActivity
    ) {
        /** Sort-dialog confirm with "sort_by_time" chosen. */
        fun onTimeSort() = applySort("sort_by_time")

        /** Sort-dialog confirm with "sort_by_size" chosen. */
        fun onSizeSort() = applySort("sort_by_size")

        /** The chosen key goes to the history fragment and is then logged as the event type. */
        private fun applySort(chooseState: String) {
            activity.historyFragment.setSortOrder(chooseState)
            EventTracker.logEvent("switch_sort_changed", androidx.core.os.bundleOf("type" to chooseState))
        }
    }
}
