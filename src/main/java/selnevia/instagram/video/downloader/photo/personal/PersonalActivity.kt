/*
 * Shows one pager page and one custom tab per user from a LoadFactory. Launcher.start parks the
 * factory in the companion's pendingLoader, and onCreate reads it back, finishing at once if it is
 * null. onCreate then fills the pager adapter and the tab row from the factory's cached or freshly
 * loaded user list, and wires buttons, observers and the reward count listener. selectTab restyles
 * the old and new tab through styleTab and jumps the pager. The bottom bar is recomputed from the
 * adapter's bound holders and RewardManager by updateDownloadVisibility, updateHeader and
 * updateBalanceText, and refreshAll and refreshAccountState first push selection or login changes
 * into every bound page.
 */
package selnevia.instagram.video.downloader.photo.personal

import selnevia.instagram.video.downloader.photo.R
import app.core.WebViewUtils as LoginState
import app.parse.CaseFunction0 as DebugMessage
import app.parse.DispatchThunk as PageAction
import actions.UserCallbacks
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.immersive.BaseImmersiveActivity
import bundles.eventBundle
import app.challenge.ChallengeWebManager
import app.click.ClickDebouncer
import app.callbacks.ClickHandler as AddClick
import app.callbacks.DispatchClickListener as CancelClick
import app.callbacks.SelectionClickListener as DownloadClick
import com.google.android.material.tabs.TabLayout
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import databinding.ActivityPersonalBinding
import databinding.ItemPersonalTabBinding
import app.host.DialogHost.dismiss as hideDialogSafety
import app.host.DialogHost.show as showDialogSafety
import app.dispatch5.SettingsClickHandler as OpenHistoryAction
import app.ui.callbacks.NotificationPermissionHelper as CallbackHolder
import app.ui.callbacks.ActionDispatcher as StateObserver
import app.advert.AdManager
import java.util.ArrayList
import kotlinx.coroutines.Job
import app.dialog.parse.BooleanObserver as CountChangeListener
import listeners.HolderCallback
import events.EventBus as AppLogger
import app.timeline.model.InsUpUser
import app.action.InfoLogSupplier as PageEventCallback
import app.task.ClickCallback as BackClickAction
import app.task.BiCallback as CountChangedCallback
import app.task.ActionCallback as DialogConfirmAction
import app.task.DismissCallback as DialogDismissAction
import personalpage.LoadFactory
import app.task.PersonalPageChangeListener as PageChangeCallback
import app.task.UnaryCallback as PendingItemsObserver
import app.task.PersonalViewModel
import app.task.MultiAnimatorUpdateListener as ScaleUpdateListener
import app.task.PersonalTabSelectedListener as TabSelectedListener
import app.parse2.TaggedSupplier as PageCallback
import app.parse2.MultiActionTask as ViewModelCreator
import app.downloads.HistoryRedDot
import reward.RewardManager
import textstyle.setBoldText
import app.callbacks2.TabPagesAdapter as UserPagerAdapter
import app.core.EventTracker
import util.formatString
import app.core.ThemeUtils.primaryColor
import util.string
import androidx.lifecycle.Observer

class PersonalActivity : BaseImmersiveActivity() {
    /**
     * Assigned by DataBindingUtil at the start of onCreate; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var binding: ActivityPersonalBinding
    /**
     * Set only from pendingLoader in onCreate; when that is null the activity finishes before this
     * is assigned.
     */
    lateinit var loadFactory: LoadFactory
    /**
     * Null until onCreate builds it, and every method reaches it through a null check, so calls
     * made earlier do nothing.
     */
    @JvmField var adapter: UserPagerAdapter? = null
    /**
     * Stays null when the launch carried no from_tag, and is then passed as null to both the enter
     * and exit events.
     */
    @JvmField var analyticsParams: Bundle? = null
    var fromTag: String? = null
    @JvmField var finisher: Job? = null

    @JvmField internal val notificationHelper = CallbackHolder(HolderCallback(this, 2))

    /**
     * The view model is created on the first read of value, which onCreate triggers when it sets
     * onCountChanged.
     */
    @JvmField val viewModelLazy: Lazy<PersonalViewModel> = lazy(ViewModelCreator(this, 2) as () -> PersonalViewModel)

    /** The same view model holder, under the name the download task reads. */
    @JvmField val lazyDelegate: Lazy<PersonalViewModel> = viewModelLazy

    /**
     * Kept in a field so that releaseResources removes the very object onCreate added to
     * RewardManager's listeners.
     */
    val countListener = CountChangeListener(this, 1) as Observer<Boolean>

    /**
     * Holds the bound data for each tab.
    */
    class TabHolder(
        activity: PersonalActivity,
        tabBinding: ItemPersonalTabBinding,
        val insUpUser: InsUpUser
    ) {
        // Fills the tab's label and icon once at construction; nothing here updates them if the
        // user object changes later.
        init {
            tabBinding.label.text = insUpUser.userName

            AppLogger.d(UserCallbacks(this, 4))

            // Glide is given the activity, so the image request follows the activity's lifecycle;
            // the placeholder shows until the picture loads or if it fails.
            com.bumptech.glide.Glide.with(activity)
                .load(insUpUser.profilePicUrl)
                .placeholder(R.drawable.profile_avatar_placeholder)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                .into(tabBinding.icon)
        }
    }

    /**
     * Filled in the same loop that adds tabs, so index i here matches tab i; it is cleared before
     * each rebuild.
     */
    val tabHolders = arrayListOf<TabHolder>()
    /**
     * While this holds any dialog, showDownloadDialog opens nothing, so at most one download
     * dialog is tracked at a time.
     */
    @JvmField val dialogs = arrayListOf<Dialog>()

    object Launcher {
        /**
         * Launches the activity.
        */
        @JvmStatic
        fun start(activity: Activity, loadFactory: LoadFactory?, fromTag: String?) {
            // The factory is handed over through a static field instead of the Intent; a later
            // start overwrites it, and reading it does not clear it.
            pendingLoader = loadFactory
            activity.startActivity(Intent(activity, PersonalActivity::class.java).apply {
                // This key must match the one onCreate reads back with getStringExtra.
                putExtra("from_tag", fromTag)
            })
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal)
        applyBarStyle(topView = binding.clTop)

        // Calling finish here still runs the overridden finish, so the exit-ad check happens even
        // when the screen closes without a loader.
        val loader = pendingLoader ?: return finish()
        loadFactory = loader
        fromTag = intent?.getStringExtra("from_tag")
        fromTag?.let { analyticsParams = eventBundle("from", it) }

        EventTracker.log("personal_enter", analyticsParams)

        viewModelLazy.value.onCountChanged = CountChangedCallback(this, 0)

        adapter = UserPagerAdapter(
            this, binding.vpPage, PageCallback(this, 1) as () -> Boolean, UserCallbacks(this, 3),
            PageAction(this, 4) as () -> Unit, PageEventCallback(this, 7) as () -> Unit
        )

        // The page callback is registered before the adapter is set, so it sees the pager from its
        // first page.
        binding.vpPage.registerOnPageChangeCallback(PageChangeCallback(this))
        binding.vpPage.adapter = adapter
        binding.vpPage.offscreenPageLimit = 1
        // Swiping is turned off, so the tab row drives which user page is shown.
        binding.vpPage.isUserInputEnabled = false

        adapter?.let {
            // Loads users only when the factory has no cached list and stores the result back. The
            // adapter gets its own ArrayList copy.
            it.items = ArrayList(loadFactory.users ?: loadFactory.loadUsers().also { list -> loadFactory.users = list })
            it.notifyDataSetChanged()
        }

        binding.tabLayout.removeAllTabs()
        tabHolders.clear()
        // Uses the list cached just above, so the tabs and pages are built from the same users in
        // the same order.
        val users = loadFactory.users ?: loadFactory.loadUsers().also { list -> loadFactory.users = list }
        users.forEach { item ->
            val tabBinding: ItemPersonalTabBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_personal_tab, null, false, null)
            TabHolder(this, tabBinding, item).let { holder ->
                tabHolders.add(holder)
                binding.tabLayout.newTab().apply {
                    setCustomView(tabBinding.root)
                    binding.tabLayout.addTab(this)
                }
            }
        }

        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        // With no users getTabAt(0) is null; selectTab then falls back to position 0 and styleTab
        // skips the null tab.
        selectTab(binding.tabLayout.getTabAt(0))

        // Puts the bottom bar and the page holders into their starting state once the tabs and
        // pages exist.
        stopPlayback()
        updateDownloadVisibility()
        updateBalanceText()
        updateHeader()

        // The red-dot helper is built around the history views; the activity keeps no reference to
        // it.
        HistoryRedDot(this, binding.llHistoryRedNum, binding.tvHistoryRedNum, binding.viewHistoryRed)
        RewardManager.instance.listeners.add(countListener)

        // Every click handler here is attached through ClickDebouncer with the same value of 500.
        ClickDebouncer.attach(500, BackClickAction(this, 0), binding.ivBack)

        // Observed with this activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        viewModelLazy.value.liveResult.observe(this) { PendingItemsObserver(this, 0).invoke(it) }

        ClickDebouncer.attach(500, DownloadClick(this, 3), binding.tvDownload)
        ClickDebouncer.attach(500, CancelClick(this, 4), binding.tvCancel)
        ClickDebouncer.attach(500, AddClick(this, 4), binding.tvAdd)
        ClickDebouncer.attach(500, OpenHistoryAction(this, 2), binding.ivHistoryDownloads)

        ChallengeWebManager.challengeState.observe(this) { StateObserver(this, 1).invoke(it) }
    }

    /**
     * Calls release on every holder the pager adapter currently has bound; with no adapter it does
     * nothing.
     */
    fun stopPlayback() {
        adapter?.let { a ->
            a.boundHolders.forEach { holder ->
                holder.release()
            }
        }
    }

    // The download button is shown only when the page in front has something to download.
    fun updateDownloadVisibility() {
        var visible = false
        val pagerAdapter = adapter
        if (pagerAdapter != null) {
            val user = pagerAdapter.items?.getOrNull(binding.vpPage.currentItem)
            // Finds the bound holder whose item equals the user shown; if that page is not bound
            // yet the button stays hidden.
            val holder = pagerAdapter.boundHolders.firstOrNull { it.item == user }
            val pageView = holder?.innerAdapter
            if (pageView != null) {
                // Inner page 0 needs a non-empty first-page timeline. Any other inner page needs
                // the highlights page in front to have data and cookies to be present. For
                // example, inner page 1 with data but no cookies leaves the button invisible.
                visible = if (holder.binding.pager.currentItem == 0) {
                    !pageView.firstPageHolder?.timeline?.timelineDataList.isNullOrEmpty()
                } else {
                    val highlightsView = pageView.tabHolder
                    if (highlightsView != null) {
                        val notLoggedIn = LoginState.getCookies() == null
                        val highlightsAdapter = highlightsView.pageAdapter
                        if (highlightsAdapter != null) {
                            val highlight = highlightsAdapter.items
                                ?.getOrNull(highlightsView.binding.vpPage.currentItem)
                            val highlightHolder = highlightsAdapter.pageHolders.firstOrNull { it.item == highlight }
                            highlightHolder != null && !highlightHolder.loginTimeline.timeline?.timelineDataList.isNullOrEmpty() && !notLoggedIn
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
            }
        }
        // INVISIBLE, not GONE, so the button keeps its space in the layout.
        binding.tvDownload.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun showDownloadDialog(source: String, onConfirm: () -> Unit) {
        // Ignored while any tracked dialog exists; the list is emptied only in onStop when the
        // activity is finishing.
        if (dialogs.isEmpty()) {
            val manager = RewardManager.instance
            // Falls back to "post_tab" when the launch had no from_tag. The confirm action wraps
            // onConfirm together with this activity.
            val t = manager.showRewardDialog(
                this, source, fromTag ?: "post_tab", "batch",
                RewardManager.instance.tipText(this), DialogConfirmAction(0, onConfirm, this) as () -> Unit
            )
            dialogs.add(t)
            t.addDismissListener(DialogDismissAction(this))
            showDialogSafety(t)
        }
    }

    override fun onStop() {
        super.onStop()
        // A plain stop keeps the dialogs; only a finishing stop dismisses and forgets them.
        if (isFinishing) {
            dialogs.forEach { hideDialogSafety(it) }
            dialogs.clear()
        }
    }

    fun updateBalanceText() {
        // The bottom reward row is hidden whenever the ad intercept says "RewardAd" should be
        // intercepted.
        binding.llBottom.isVisible = !AdManager.getAdShowIntercept().shouldIntercept(null, "RewardAd")
        val balance = RewardManager.instance.count.toString()
        binding.tvRewardCount.text = getString(R.string.personal_reward_count, balance)
    }

    /**
     * For every bound page it syncs the selection of the first page and of each highlights page,
     * then recounts the header.
     */
    fun refreshAll() { adapter?.let { a -> a.boundHolders.forEach { h -> h.innerAdapter.firstPageHolder?.syncSelection(); h.innerAdapter.tabHolder?.pageAdapter?.pageHolders?.forEach { it.loginTimeline.syncSelection() } } }; updateHeader() }

    fun updateHeader() {
        AppLogger.d(DebugMessage(3))

        // The count comes from the views the adapter collects for the page in front. With 3
        // selected, the selected-count text shows 3, cancel appears and the history icon and red
        // dot hide; with 0 the plain text returns.
        val size = adapter?.collectVisibleViews(binding.vpPage.currentItem)?.size ?: 0
        val isEmpty = size == 0

        // Update button text based on selection
        binding.tvDownload.text = if (isEmpty) string(R.string.personal_download) else formatString(R.string.personal_download_selected, size)
        binding.tvCancel.isVisible = !isEmpty
        binding.ivHistoryDownloads.isVisible = isEmpty
        binding.clHistoryRed.isVisible = isEmpty
    }

    /** Under this name the page callbacks ask for the download button to follow the page shown. */
    fun updateTabVisibility() = updateDownloadVisibility()

    /** Leaves batch selection: the cancel button clears the selection on every page. */
    fun cancelBatchMode() = refreshAll()

    /**
     * The signed-in account changed: every page re-checks its login state (each reloads only if
     * that state changed), then the download button follows.
     */
    fun refreshAccountState() {
        adapter?.let { a ->
            a.boundHolders.forEach { holder ->
                holder.innerAdapter.tabHolder?.refreshLogin(false)
                holder.innerAdapter.firstPageHolder?.checkLoginState(false)
            }
        }
        updateDownloadVisibility()
    }

    /**
     * Remembered so the next selectTab can restore this tab's unselected style.
     */
    var lastTab: TabLayout.Tab? = null
    /**
     * The old tab is unstyled before the new one is styled. A null tab maps to page 0, and the
     * pager jumps there without smooth scrolling.
     */
    fun selectTab(t: TabLayout.Tab?) { val i = t?.position ?: 0; styleTab(lastTab, false); styleTab(t, true); lastTab = t; binding.vpPage.setCurrentItem(i, false) }

    override fun finish() {
        // The ad check runs after super.finish, on every finish, including the early exit in
        // onCreate.
        super.finish()
        // The show is recorded only when both the daily limit and ad availability pass, and it is
        // recorded before the interstitial is launched.
        if (AdvertHelper.checkDailyLimitAndRecord(AdManager.getAdShowIntercept().interstitialBackConfig, "batch_back_native_int_ad_record", "BatchBackNativeIntAd")) {
            if (AdvertHelper.isAdAvailableToShow(AdvertHelper.getExitAdUnitId(), "NativeIntBatchBack", true)) {
                AdvertHelper.recordDailyShow("batch_back_native_int_ad_record", "BatchBackNativeIntAd")
                AdvertHelper.launchNativeInterstitial(this@PersonalActivity, "NativeIntBatchBack")
            }
        }
    }

    override fun releaseResources() {
        super.releaseResources()
        // Undoes the listener added in onCreate and logs exit with the same params as the enter
        // event.
        RewardManager.instance.listeners.remove(countListener)
        EventTracker.log("personal_exit", analyticsParams)
    }

    companion object {
        /**
         * Written by Launcher.start and read by onCreate; one value is shared by every launch.
         */
        var pendingLoader: LoadFactory? = null

        /** [Launcher.start] under the name other screens call. */
        @JvmStatic
        fun start(activity: Activity, loadFactory: LoadFactory?, fromTag: String?) =
            Launcher.start(activity, loadFactory, fromTag)

        /**
         * The title is styled even when the custom view has no indicator; the indicator animation
         * runs only if R.id.indicator is found.
         */
        fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
            if (tab == null) return
            val indicator = (tab.customView as? ViewGroup)?.findViewById<View>(R.id.indicator)
            val title = (tab.customView as? ViewGroup)?.findViewById<TextView>(R.id.text_view_2)
            title?.setBoldText(selected)
            title?.setTextColor(if (selected) -15132390 else -8356224)
            if (indicator == null) return
            // Selected tabs get the primary color as indicator background, others get 0.
            indicator.setBackgroundColor(if (selected) primaryColor() else 0)
            val from = if (selected) 0.0f else 1.0f
            val to = if (selected) 1.0f else 0.0f
            // Animates 0 to 1 when selecting and 1 to 0 when deselecting, over 150 ms with linear
            // timing.
            val animator = ValueAnimator.ofFloat(from, to)
            animator.duration = 150L
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener(ScaleUpdateListener(indicator, 0))
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Settle the indicator at its final scale
                    val scale = to * 0.18f + 0.82f
                    indicator.scaleX = scale
                    indicator.scaleY = scale
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            animator.start()
        }
    }
}
