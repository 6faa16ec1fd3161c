/*
 * Pages through a list of users, one full page per user, and each page shows that user's timeline
 * as a three-column grid inside a pull-to-refresh layout. onBindViewHolder gets the user's
 * timeline from TimelineRepository, then either sizes the grid for data already present or starts
 * a load. FeedViewHolder owns the page's load, refresh and login-derived flags, and
 * updateVisibility turns them, plus whether the list is empty, into which state views show. The
 * loadRequested flag keeps each page to one pending load, and a scroll listener asks for the next
 * page near the grid end.
 */
package app.adapter2

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.DeferredAction
import app.action.EventHandler
import app.action.InfoLogSupplier
import app.callbacks.ActionLambda
import app.click.ClickDebouncer
import app.binding.SwipeListBaseBinding
import app.downloads.MediaDownloader
import events.EventBus
import app.ui.postselect.PostActionHandler
import app.dispatch5.SwitchClickListener
import app.messages.FlagMessage
import app.refresh.RefreshListener
import app.util.RateLimiter
import app.util.ScreenMetrics
import app.ui.callbacks2.CurrentItemPredicate
import app.factory.ServiceFactory
import app.purchase.ShareClick
import app.task.LoginTermsBinder
import app.task.RenameClick
import app.parse.DispatchThunk
import app.parse.IndexedThunk
import app.callbacks2.ScrollCountLogger
import app.callbacks2.TimelineAdapter
import app.callbacks2.TimelineLogger
import app.timeline.model.InsTimeline
import app.timeline.model.InsTimelineData
import download.task.DownloadTaskVO
import app.timeline.model.InsUpUser
import app.timeline.task.TimelineRepository
import app.ui.ThemeColors
import app.core.WebViewUtils
import app.actions.DebugValueSupplier
import app.actions.ServiceValueSupplier
import selnevia.instagram.video.downloader.photo.main.MainActivity
import java.util.ArrayList
import java.util.HashSet

class FeedAdapter(
    @JvmField
    val activity: MainActivity,
    val listener: CurrentItemPredicate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The screen the pages live in ([activity]), as the login binder is given it. */
    @JvmField
    val context: MainActivity = activity

    /**
     * Users to page through; null acts as an empty list and gives zero pages.
     */
    var items: ArrayList<InsUpUser>? = null
    /**
     * Added to on every bind and removed in onViewRecycled, so it holds the pages currently
     * attached to data.
     */
    val boundHolders = HashSet<FeedViewHolder>()

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pageIndex: Int) {
        val fd = holder as FeedViewHolder
        val item = items?.getOrNull(pageIndex)
        boundHolders += fd
        EventBus.dispatcher.post(DeferredAction(item, 14))
        // The pending-load flag is cleared only when the holder switches to a different user name,
        // so rebinding the same user cannot start a second load over a pending one.
        if (fd.item?.userName != item?.userName) {
            fd.loadRequested = false
        }
        fd.item = item
        fd.page = null

        val timeline: InsTimeline?
        val ins = if (item != null) item.userName else null
        if (ins != null) {
            // The timeline is looked up by user name and gets this item as its user before the
            // holder keeps it.
            timeline = TimelineRepository.obtainTimeline(1, ins)
            timeline.user = fd.item
        } else {
            timeline = null
        }
        fd.page = timeline

        val items = (if (timeline != null) timeline.timelineDataList else null)
        // With entries already present the grid is sized at once; otherwise a refresh load starts,
        // which the loadRequested guard turns into a no-op if one is pending.
        if (timeline != null && items != null && items.isNotEmpty()) {
            fd.adjustHeight()
        } else {
            fd.loadPage(true)
        }
        // Forced so visibility is recomputed for the new item even when the login result is
        // unchanged; its own loadPage call stops at the guard once this bind has started a load.
        fd.onSettingChanged(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SwipeListBaseBinding.inflate(inflater, parent, false)
        return FeedViewHolder(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val fd = holder as FeedViewHolder
        super.onViewRecycled(fd)
        boundHolders.remove(fd)
    }

    // --- 成员内部类 ---
    inner class FeedViewHolder(val binding: SwipeListBaseBinding) : RecyclerView.ViewHolder(binding.root) {

        /** The adapter this page belongs to. */
        @JvmField
        val feedAdapter: FeedAdapter = this@FeedAdapter

        /**
         * Mirrored into refreshLayout.isRefreshing by updateVisibility; while true, the centre
         * progress bar and the footer loading state stay hidden.
         */
        @JvmField
        var refreshing: Boolean = false
        /**
         * Set by loadPage when a load is handed to the repository; cleared on bind when the user
         * changes, or by loadPage when there is no timeline.
         */
        var loadRequested: Boolean = false
        /**
         * Set by onSettingChanged to the result of WebViewUtils.isLoggedIn(); updateVisibility
         * uses it to choose between the fail view and the empty and login views.
         */
        var failed: Boolean = false
        var item: InsUpUser? = null
        @JvmField
        var page: InsTimeline? = null

        /**
         * Built on first access, which happens only when updateVisibility shows the login frame.
         */
        val loginLazy: Lazy<LoginTermsBinder>
        /**
         * Its lastTapTime is stamped with the elapsed-realtime clock each time a refresh load
         * starts.
         */
        val throttle: RateLimiter
        @JvmField
        val contentAdapter: TimelineAdapter
        /**
         * Handed to TimelineRepository.loadTimeline with every load of this page.
         */
        val paginator: PagerFragmentPaginator
        val spacerAdapter: SpacerAdapter

        init {
            loginLazy = lazy(InfoLogSupplier(this@FeedAdapter, 14) as () -> LoginTermsBinder)
            val onRefresh = DispatchThunk(this, 12)
            throttle = RateLimiter(onRefresh as () -> Unit)

            val ctx = this@FeedAdapter.activity
            val displayMetrics = ctx.resources.displayMetrics
            val density = displayMetrics.density
            val itemSize = (density * 5.0f + 0.5f).toInt()

            val onDownload = DebugValueSupplier(16)
            val onReloadFailed = ServiceValueSupplier(14)
            val onHighlighted = ActionLambda(this, 7)
            val onItemClick = EventHandler(this@FeedAdapter, 5)
            val clickCallback = IndexedThunk(15)

            contentAdapter = TimelineAdapter(
                ctx,
                onDownload as () -> Boolean,
                onReloadFailed as () -> Unit,
                onHighlighted as (InsTimelineData) -> Unit,
                onTaskClick = onItemClick as (DownloadTaskVO) -> Unit,
                selectable = false,
                onRefresh = clickCallback as () -> Unit
            )

            paginator = PagerFragmentPaginator(this, this@FeedAdapter)
            // Rounded dp-to-pixel conversion: at density 3.0, 10 × 3.0 + 0.5 = 30.5, truncated to
            // 30 px, which seeds both baseHeight and height.
            val spacerSize = (ctx.resources.displayMetrics.density * 10.0f + 0.5f).toInt()
            spacerAdapter = SpacerAdapter().apply {
                baseHeight = spacerSize
                height = spacerSize
            }

            // Grid content comes first and the spacer last, so positions below
            // contentAdapter.itemCount belong to the grid.
            val concatAdapter = ConcatAdapter(contentAdapter, spacerAdapter)
            val rv = binding.recyclerView
            rv.adapter = concatAdapter

            // --- 布局管理器设置 ---
            val layoutManager = GridLayoutManager(ctx, 3)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With a content count of 10, position 9 spans all 3 columns and positions 0
                    // to 8 take one column each.
                    return if (position == (contentAdapter.itemCount - 1)) {
                        3 // 最后一条占满全宽
                    } else {
                        1 // 其他条占1/3
                    }
                }
            }

            rv.layoutManager = layoutManager
            rv.setHasFixedSize(true)

            val refreshLayout = binding.refreshLayout
            refreshLayout.isEnabled = true
            refreshLayout.setColorSchemeColors(ThemeColors.accentColor())

            // 刷新监听器
            val refreshListener = RefreshListener(this, this@FeedAdapter)
            // Pull-to-refresh is routed to RefreshListener, which receives both this holder and
            // the adapter.
            refreshLayout.setOnRefreshListener(refreshListener)

            RenameClick(ctx,
                EventHandler(this, 4),
                PostActionHandler(this, 5),
                ShareClick(this, 2)
            )

            ClickDebouncer.setDebouncedClick(500, SwitchClickListener(this, 3), binding.tvReload)

            // 滚动到末尾时加载下一页
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    val fd = this@FeedViewHolder
                    // Only downward scrolls of more than 1 px count, and never while a load is
                    // pending.
                    if (!fd.loadRequested && dy > 1) {
                        val tl = fd.page
                        val bus = EventBus.dispatcher
                        bus.post(TimelineLogger(tl, 2))
                        if (tl != null && tl.isDownloadable()) {
                            val dataList = tl.timelineDataList
                            val size = if (dataList != null) dataList.size else 0
                            val lastVisible = layoutManager.findLastVisibleItemPosition()
                            bus.post(ScrollCountLogger(size, lastVisible, 1))
                            // Loads more once the last visible position reaches the entry count.
                            // With 12 entries, lastVisible 12 triggers and 11 does not; a single
                            // entry never triggers.
                            if (size > 1 && size <= lastVisible) {
                                bus.post(ServiceFactory(6))
                                // Set before loadPage, whose closing updateVisibility keeps it on
                                // while the load is pending, the list is not empty and no refresh
                                // runs.
                                fd.contentAdapter.setLoading(true)
                                fd.loadPage(false)
                            }
                        }
                    }
                }
            })
        }

        /**
         * Returns at the guard if a load is pending. With a timeline it sets loadRequested and
         * passes paginator and timeline to TimelineRepository.loadTimeline; without one it clears
         * both flags. Either way it ends by refreshing visibility.
         */
        fun loadPage(isRefresh: Boolean) {
            EventBus.dispatcher.post(LoadPageLog(0, this, isRefresh))
            if (this.loadRequested) return

            val tl = this.page
            if (tl != null) {
                this.loadRequested = true
                val db = TimelineRepository.insTimelineDatabase
                TimelineRepository.loadTimeline(this.paginator, tl, isRefresh)
                if (isRefresh) {
                    // Only refresh loads stamp the throttle; paging loads leave it as it was.
                    this.throttle.lastTapTime = SystemClock.elapsedRealtime()
                }
            } else {
                this.loadRequested = false
                this.refreshing = false
            }
            this.updateVisibility()
        }

        /**
         * Pushes the timeline into the grid adapter and posts the grid's pixel height. Each cell
         * is a third of the screen width and rows round up: 7 entries on a 1080 px screen give 3
         * rows of 360 px, so 1080 px.
         */
        fun adjustHeight() {
            this.contentAdapter.setData(this.page)
            val tl = this.page
            val size = if (tl != null) {
                val tdl = tl.timelineDataList
                if (tdl != null) tdl.size else 0
            } else {
                0
            }
            val width = ScreenMetrics.screenWidth / 3
            val rows = (size / 3) + (if (size % 3 != 0) 1 else 0)
            val height = rows * width
            // Posted to the RecyclerView, so it runs on a later main-thread pass after the adapter
            // update above.
            this.binding.recyclerView.post(
                SpacerRunnable(this, height, this@FeedAdapter)
            )
            this.updateVisibility()
        }

        /**
         * Acts only when the login result differs from failed or when forced, and starts a refresh
         * load if logged in with no entries yet.
         */
        fun onSettingChanged(isForce: Boolean) {
            MediaDownloader.destroyListenerRegistry
            val isLoggedIn = WebViewUtils.isLoggedIn()
            if (this.failed != isLoggedIn || isForce) {
                this.failed = isLoggedIn
                this.updateVisibility()
                if (isLoggedIn) {
                    val tl = this.page
                    val dataList = if (tl != null) tl.timelineDataList else null
                    if (dataList == null || dataList.isEmpty()) {
                        this.loadPage(true)
                    }
                }
            }
        }

        /**
         * With no entries and no pending load, failed true shows llFail; otherwise llEmpty and the
         * login frame show together. With no entries and a load pending, the centre progress bar
         * shows unless refreshing.
         */
        fun updateVisibility() {
            val binding = this.binding
            val login = this.loginLazy
            val tl = this.page
            val dataList = if (tl != null) tl.timelineDataList else null
            val isEmpty = dataList == null || dataList.isEmpty()
            val req = this.loadRequested
            val bus = EventBus.dispatcher

            bus.post(VisibilityLog(isEmpty, this, req))

            binding.llEmpty.visibility =
                if (isEmpty && !req && !this.failed) View.VISIBLE else View.GONE

            binding.llFail.visibility =
                if (isEmpty && !req && this.failed) View.VISIBLE else View.GONE

            binding.refreshLayout.isRefreshing = this.refreshing

            val shouldShowLogin = !req && isEmpty && !this.failed
            bus.post(FlagMessage(shouldShowLogin, 1))

            binding.flLogin.visibility =
                if (shouldShowLogin) View.VISIBLE else View.GONE

            binding.progressBar.visibility =
                if (req && isEmpty && !this.refreshing) View.VISIBLE else View.GONE

            if (shouldShowLogin) {
                val l = this.binding.flLogin
                // The login binder's root is detached from flLogin and re-added at full size on
                // every call; runCatching keeps any exception from this from escaping.
                runCatching {
                    l.removeAllViews()
                    val root = login.value.binding.value.root
                    l.addView(root, -1, -1)
                }
                val item = this.item
                if (item != null) {
                    val lb = login.value
                    lb.showStatus(item.userName, false)
                }
            }

            // The footer loading state is on only when entries exist, a load is pending and no
            // pull-to-refresh is active.
            val showLoading = !(this.refreshing || isEmpty || !req)
            contentAdapter.setLoading(showLoading)
        }
    }
}
