/*
 * Shows a user's highlights as a tab strip mirroring the timeline's node list over an inner
 * HighlightPagesAdapter pager, plus empty, failure, login and progress overlays. setItem takes the
 * timeline from TimelineRepository and starts a load when it has no nodes; onLoadFinished then
 * rebuilds tabs and overlays. loading blocks a second load while one is pending, and loggedIn
 * caches the last login check that refreshLogin compares against.
 */
package app.callbacks2

import selnevia.instagram.video.downloader.photo.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.LoginStateManager
import app.action.TouchListener
import app.binding.AbstractTabPagerBinding
import app.binding.TabItemBinding
import events.EventBus as AppLogger
import app.task.LoginTermsBinder as LoginPanel
import app.parse2.TaggedSupplier
import app.timeline.task.TimelineRepository
import app.timeline.model.InsTimeline
import app.timeline.model.InsUpUser
import app.trace.InitLogLambda
import app.core.WebViewUtils as YbWebViewUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity

class PagerViewHolder(
    private val activity: PersonalActivity,
    val binding: AbstractTabPagerBinding,
    val onRefresh: () -> Boolean,
    checkChooseIntercept: () -> Boolean,
    chooseChangedListener: TouchListener,
    val onTabSelectedAction: (() -> Unit)?,
    val onUpdated: (() -> Unit)?)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /** Read by the page's log message as a static (a companion read); it stays 0. */
        const val DEFAULT_POSITION = 0
    }

    private var selectedTab: TabLayout.Tab? = null
    /**
     * True from the start of a timeline load until onLoadFinished; it blocks duplicate loads and
     * drives the progress bar.
     */
    private var loading = false
    @JvmField var currentItem: InsUpUser? = null
    private var pageData: InsTimeline? = null
    @JvmField var loggedIn = false
    private val loginLazy = lazy { LoginPanel(activity) }
    val pageAdapter: HighlightPagesAdapter?

    init {
        AppLogger.debug(InitLogLambda(7))
        pageAdapter = HighlightPagesAdapter(activity, { onRefresh() }, checkChooseIntercept, chooseChangedListener, onUpdated)

        val pager = binding.vpPage
        pager.registerOnPageChangeCallback(PageChangeListener(this))
        binding.tvRetry.setOnClickListener { refreshLogin(true) }
        pager.adapter = pageAdapter
        pager.offscreenPageLimit = 1
        pager.isUserInputEnabled = false
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener(this))

        // No timeline is set yet, so this clears the tabs and, with loggedIn still false, shows
        // the empty view and the login panel.
        updateTabs()
        updateVisibility()
        selectTab(binding.tabLayout.getTabAt(0))

        LoginStateManager.loginLiveData.observe(activity) { refreshLogin(false) }
    }

    fun setItem(itemValue: InsUpUser?) {
        currentItem = itemValue
        // A null user name leaves pageData null, which shows the empty state and starts no load.
        val userData = itemValue?.userName?.let {
            TimelineRepository.obtainTimeline(2, it).also { page -> page.user = itemValue }
        }
        pageData = userData

        // A load starts only when a timeline exists but holds no nodes; a timeline with nodes is
        // shown at once.
        if (userData == null || userData.nodeList.isNullOrEmpty()) {
            if (!loading) {
                userData?.let {
                    loading = true
                    TimelineRepository.loadTimeline(DefaultHandler(this, 1), it, true)
                }
            }
        } else {
            updateTabs()
        }

        refreshLogin(true)
    }

    private fun updateVisibility() {
        val isLoading = loading
        val userData = pageData
        val isEmpty = userData?.nodeList.isNullOrEmpty()
        AppLogger.debug(VisibilityLogLambda(isEmpty, this, isLoading))

        // Empty and idle: not logged in shows llEmpty, logged in shows llFail; e.g. loading=false,
        // loggedIn=true and no nodes gives the failure view.
        binding.llEmpty.visibility = if (isEmpty && !isLoading && !loggedIn) View.VISIBLE else View.GONE
        binding.llFail.visibility = if (isEmpty && !isLoading && loggedIn) View.VISIBLE else View.GONE
        binding.vpPage.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        // A single tab (tabCount 1) hides the strip entirely, since there is nothing to switch to.
        binding.tabLayout.visibility = if (isEmpty) View.INVISIBLE else if (binding.tabLayout.tabCount <= 1) View.GONE else View.VISIBLE

        val loginVisibility = !isLoading && isEmpty && !loggedIn
        AppLogger.debug(LoginPanelLogLambda(loginVisibility, 0))
        binding.flLogin.visibility = if (loginVisibility) View.VISIBLE else View.GONE
        if (loginVisibility) {
            // The panel view is detached and re-added each time; errors while attaching are caught
            // so the status below still updates.
            runCatching {
                // 添加登录面板
                binding.flLogin.removeAllViews()
                binding.flLogin.addView(loginLazy.value.binding.value.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            currentItem?.let { loginLazy.value.showStatus(it.userName, true) }
        }

        binding.progressBar.visibility = if (isLoading && isEmpty) View.VISIBLE else View.GONE
        onUpdated?.invoke()
    }

    private fun updateTabs() {
        binding.tabLayout.removeAllTabs()

        pageAdapter?.let {
            // The adapter gets a copy of the node list, so later changes to pageData's list don't
            // reach it without another updateTabs.
            it.items = pageData?.nodeList?.let { originList -> ArrayList(originList) }
            it.notifyDataSetChanged()
        }

        pageData?.nodeList?.let { tabs ->
            val tabSize = tabs.size
            AppLogger.debug(RefreshListLogLambda(tabSize))

            tabs.forEachIndexed { index, userTabItem ->
                val tabItem = userTabItem
                val itemBDing = TabItemBinding.inflate(LayoutInflater.from(activity))
                Glide.with(activity).load(tabItem.headUrl).into(itemBDing.image)
                itemBDing.text.text = tabItem.highlightName

                AppLogger.debug(TabIndexLogLambda(index, tabSize))

                // Edge tabs get 16dp on their outer side and others 12dp on the left only; e.g. at
                // density 2.0 the first tab's left is 16*2+0.5 = 32.5, truncated to 32 px.
                val left = (if (index == 0) 16.0f else 12.0f) * activity.resources.displayMetrics.density
                val right = (if (index == tabSize - 1) 16.0f else 0.0f) * activity.resources.displayMetrics.density
                itemBDing.root.setPadding((left + 0.5f).toInt(), 0, (right + 0.5f).toInt(), 0)

                val newTab = binding.tabLayout.newTab()
                newTab.customView = itemBDing.root
                binding.tabLayout.addTab(newTab)
            }

            // Each rebuild returns the inner pager to the first highlight without animation.
            binding.vpPage.setCurrentItem(0, false)
            binding.tabLayout.visibility = if (tabSize <= 1) View.GONE else View.VISIBLE
        }
    }

    fun refreshLogin(force: Boolean) {
        val isLoggedIn = YbWebViewUtils.isLoggedIn()
        // Work is done only when the login state changed or the caller forces it.
        if (loggedIn != isLoggedIn || force) {
            loggedIn = isLoggedIn
            // Logging in with no nodes loaded starts a load for the current timeline; with no
            // timeline set nothing is fetched.
            if (isLoggedIn && (pageData?.nodeList.isNullOrEmpty())) {
                if (!loading) {
                    pageData?.let {
                        loading = true
                        TimelineRepository.loadTimeline(DefaultHandler(this, 1), it, true)
                    }
                }
            }
            updateVisibility()
        }
    }

    fun selectTab(selectedTabData: TabLayout.Tab?) {
        val tabIndex = selectedTabData?.position ?: 0

        // The title of the previous tab is hidden and the new one's shown, so one title shows at a
        // time.
        selectedTab?.let { tabData ->
            val titleView = tabData.customView?.findViewById<View>(R.id.abstract_profile_item_view2)
            titleView?.visibility = View.INVISIBLE
        }

        selectedTab = selectedTabData
        selectedTabData?.let { tabData ->
            val titleView = tabData.customView?.findViewById<View>(R.id.abstract_profile_item_view2)
            titleView?.visibility = View.VISIBLE
        }

        binding.vpPage.setCurrentItem(tabIndex, false)
    }

    /** A timeline load has ended (DefaultHandler, on the main thread): shows what it brought. */
    fun onLoadFinished() {
        // Cleared before updateVisibility so the progress bar hides and the empty or failure view
        // can show.
        loading = false
        updateTabs()
        updateVisibility()
    }
}
