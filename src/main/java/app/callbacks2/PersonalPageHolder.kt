/*
 * Drives a personal timeline screen held as a RecyclerView row. setUserPage fetches the user's
 * timeline from TimelineRepository, and loadTimeline starts a repository load whose UI-thread
 * callback clears the loading and refreshing flags, hands the timeline to the adapter and calls
 * updateViews. updateViews reads the timeline and the loading, refreshing and loadFailed flags to
 * choose among the empty, fail, progress and login views. Refresh, reload, login changes, scroll
 * paging and adapter callbacks all lead to loadTimeline.
 */
package app.callbacks2

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractListScreenBinding
import app.challenge.ChallengeWebManager
import app.core.WebViewUtils as LoginState
import app.core.ThemeUtils
import app.task.LoginObserver
import app.task.LoginTermsBinder
import app.timeline.model.InsTimeline
import app.timeline.model.InsUpUser
import app.timeline.task.TimelineRepository
import app.click.ClickDebouncer
import app.util.RateLimiter
import dragselect.DragSelectionListener
import events.EventBus
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity

/**
 * 个人页视图 holder 与业务逻辑核心：列表、下拉刷新、登录提示与分页加载。
 */
class PersonalPageHolder(
    @JvmField val activity: PersonalActivity,
    @JvmField val binding: AbstractListScreenBinding,
    val onListChanged: (() -> Unit)?,
    checkChooseIntercept: () -> Boolean,
    val chooseChangedListener: () -> Unit,
    val onViewsUpdated: (() -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField var refreshing = false // 是否正在下拉刷新
    var loading = false // 是否正在加载数据
    /**
     * Holds the value of LoginState.isLoggedIn() from the last checkLoginState. When it is true,
     * an empty idle list shows llFail instead of llEmpty and the login page.
     */
    var loadFailed = false // 最近一次检查到的登录状态
    @set:JvmName("assignUserPage")
    var userPage: InsUpUser? = null
    @JvmField
    var timeline: InsTimeline? = null

    // 登录提示页，首次显示时才创建
    val loginView: Lazy<LoginTermsBinder> = lazy { LoginTermsBinder(activity) { id.LoginDialog.show(activity, null, "Personal") } }

    val refreshLimiter: RateLimiter = RateLimiter { updateViews() }

    @JvmField
    val adapter: TimelineAdapter = TimelineAdapter(
        activity,
        checkChooseIntercept,
        chooseChangedListener,
        { updateViews() },
        { loadTimeline(false) },
        { chooseChangedListener() },
        { loadTimeline(true) },
    )

    /** The same adapter as [adapter], under the name the download-change handler reads. */
    @JvmField
    val adapter2: TimelineAdapter = adapter

    val dragSelectListener: DragSelectionListener

    // The same listener, as the long-press handlers start a drag selection through it.
    @JvmField
    val selectionListener: app.selection.SelectionListener

    init {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        // 三列网格
        val layoutManager = GridLayoutManager(activity, 3)
        layoutManager.spanSizeLookup = TimelineSpanSizeLookup(this)
        recyclerView.layoutManager = layoutManager

        binding.refreshLayout.also {
            it.isEnabled = true
            it.setColorSchemeColors(ThemeUtils.primaryColor())
            it.setOnRefreshListener {
                // refreshing is set before loading so that updateViews keeps the swipe spinner and
                // hides the centre progress bar for this load.
                refreshing = true
                loadTimeline(true)
            }
        }

        LoginObserver(activity, { checkLoginState(false) }, { loadTimeline(true) }, { updateViews() })

        ClickDebouncer.setOnClick(500, { loadTimeline(true) }, binding.tvReload)

        val listener = DragSelectionListener.create(activity, SelectionProxy(this))
        recyclerView.addOnItemTouchListener(listener)
        dragSelectListener = listener
        selectionListener = listener

        recyclerView.addOnScrollListener(PageScrollListener(this, layoutManager))

        ChallengeWebManager.challengeState.observe(activity) { syncSelection() }

        // userPage is still null here, so this clears the timeline and lets loadTimeline only
        // reset the flags. It then settles the views for the current login state.
        setUserPage(userPage)
    }

    // 时间线加载结束后的回调
    val loadCallback: () -> Unit = {
        loading = false
        refreshing = false
        adapter.setData(timeline)
        updateViews()
    }

    /**
     * Cached rows show at once. A missing or empty timeline goes to loadTimeline(true), which with
     * no user name only resets the flags. The forced login check then refreshes the fail and login
     * views.
     */
    fun setUserPage(newData: InsUpUser?) {
        userPage = newData
        var newTimeline: InsTimeline? = null
        val userName = newData?.userName
        if (userName != null) {
            newTimeline = TimelineRepository.obtainTimeline(1, userName)
            newTimeline.user = newData
        }
        timeline = newTimeline
        val list = newTimeline?.timelineDataList
        if (newTimeline != null && !list.isNullOrEmpty()) {
            adapter.setData(timeline)
            updateViews()
        } else {
            loadTimeline(true)
        }
        checkLoginState(true)
        syncSelection()
    }

    fun loadTimeline(initial: Boolean) {
        EventBus.instance.post { "loadTimeline: initial=$initial, loading=$loading" }
        // A call during a running load is dropped, so scroll paging, refresh and reload cannot
        // start a second one; loading stays true until loadCallback runs.
        if (loading) {
            return
        }
        val current = timeline
        if (current != null) {
            loading = true
            // The callback's two arguments are ignored: loadCallback rereads the timeline field
            // and touches views, so it is posted with runOnUiThread.
            TimelineRepository.loadTimeline({ _, _ -> activity.runOnUiThread(loadCallback) }, current, initial)
            if (initial) {
                // 记录首次加载的开始时间
                refreshLimiter.lastTapTime = SystemClock.elapsedRealtime()
            }
        } else {
            // No timeline yet: clear both flags so a pull-to-refresh spinner stops.
            loading = false
            refreshing = false
        }

        updateViews()
    }

    // 登录状态变化或强制刷新时更新界面；已登录但没有数据时自动加载
    fun checkLoginState(force: Boolean) {
        val isLoggedIn = LoginState.isLoggedIn()
        // Does work only when the login result changes or force is set. For example, going from
        // logged out to logged in with no rows sets loadFailed to true and starts
        // loadTimeline(true).
        if (loadFailed != isLoggedIn || force) {
            loadFailed = isLoggedIn
            updateViews()
            if (isLoggedIn) {
                val hasData = !timeline?.timelineDataList.isNullOrEmpty()
                if (hasData) {
                    return
                }
                loadTimeline(true)
            }
        }
    }

    /**
     * 根据数据、加载与登录状态切换空页、失败页、进度条和登录提示页。
     */
    fun updateViews() {
        val loginBinder = loginView
        val isEmpty = timeline?.timelineDataList.isNullOrEmpty()
        val isLoading = loading
        EventBus.instance.post { "updateViews: empty=$isEmpty, loading=$isLoading" }

        // With no rows and no load running, loadFailed picks exactly one of llEmpty and llFail;
        // both hide while loading or once rows exist.
        binding.llEmpty.visibility = if (isEmpty && !isLoading && !loadFailed) View.VISIBLE else View.GONE
        binding.llFail.visibility = if (isEmpty && !isLoading && loadFailed) View.VISIBLE else View.GONE

        val isRefreshing = refreshing
        binding.refreshLayout.isRefreshing = isRefreshing
        // The centre bar only shows for an empty list loading without pull-to-refresh, so it and
        // the swipe spinner never appear together.
        binding.progressBar.visibility = if (isEmpty && isLoading && !isRefreshing) View.VISIBLE else View.GONE

        val isLoginPageVisible = !isLoading && isEmpty && !loadFailed
        EventBus.instance.post { "updateViews: loginPageVisible=$isLoginPageVisible" }

        val flLogin = binding.flLogin
        flLogin.visibility = if (isLoginPageVisible) View.VISIBLE else View.GONE
        if (isLoginPageVisible) {
            // The login view is reattached each time it shows, with -1, -1 meaning MATCH_PARENT.
            // Any exception here is swallowed, which can leave flLogin empty.
            runCatching {
                flLogin.removeAllViews()
                val loginRoot = loginBinder.value.binding.value.root
                flLogin.addView(loginRoot, -1, -1)
            }
            val user = userPage
            if (user != null) {
                loginBinder.value.showStatus(user.userName, false)
            }
        }

        // 列表末尾的加载更多提示
        adapter.setLoading(!isRefreshing && !isEmpty && isLoading)

        onViewsUpdated?.invoke()
    }

    // 清空选中项并重新绑定已显示的行
    fun syncSelection() {
        adapter.selectedItems.clear()
        for (holder in adapter.boundHolders) {
            holder.bindItem(holder.item)
        }
    }

    /** Stops the image loads of the rows on screen; binding them again reloads the images. */
    fun releaseResources() {
        for (row in adapter.boundHolders) {
            com.bumptech.glide.Glide.with(activity).clear(row.thumbnail)
        }
    }
}
