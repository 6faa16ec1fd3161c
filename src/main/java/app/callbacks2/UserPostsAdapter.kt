package app.callbacks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractListScreenBinding
import app.timeline.model.InsTimelineHighlight
import app.core.WebViewUtils
import app.parse.HighlightDetailLoader
import app.startup2.IoExecutor
import app.timeline.task.HighlightDetailTask
import kotlinx.coroutines.launch
import app.selection.SelectionListener
import com.bumptech.glide.Glide
import dragselect.DragSelectionListener
import dragselect.SelectionReceiver
import download.task.DownloadTaskVO
import events.EventBus
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity

/** The highlights pager of a user page goes by both names. */
typealias HighlightPagesAdapter = UserPostsAdapter

/**
 * Pages of the highlights tab: one page per highlight in [items], each a three-column grid of
 * that highlight's entries. [loadTrigger] tells, for a page position, whether the page is the one
 * shown (its result is then reported through [onPageLoaded]).
 */
class UserPostsAdapter(
    @JvmField val activity: PersonalActivity,
    @JvmField val loadTrigger: (Int) -> Boolean,
    private val checkChooseIntercept: () -> Boolean,
    private val chooseChangedListener: () -> Unit,
    private val onUpdated: (() -> Unit)?,
) : RecyclerView.Adapter<UserPostsAdapter.PageViewHolder>() {

    @JvmField
    val onPageLoaded: () -> Unit = { onUpdated?.invoke() }

    var items: ArrayList<InsTimelineHighlight>? = null

    /** Holders currently bound; lookups match them by item, so the set follows bind and recycle. */
    val pageHolders = HashSet<PageViewHolder>()

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(AbstractListScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        pageHolders.add(holder)
        holder.page = items?.getOrNull(position)
        holder.position = position
        holder.updateItems()
        // A page shown with no entries yet loads its highlight's items.
        if (holder.page?.timelineDataList.isNullOrEmpty() && loadTrigger(position)) holder.load()
    }

    override fun onViewRecycled(holder: PageViewHolder) {
        super.onViewRecycled(holder)
        pageHolders.remove(holder)
    }

    inner class PageViewHolder(@JvmField val binding: AbstractListScreenBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The highlight shown on this page. */
        @JvmField
        var page: InsTimelineHighlight? = null
        val item: InsTimelineHighlight? get() = page

        /** Whether a load of this page is running, and whether it came from pull-to-refresh. */
        @JvmField
        var loaded = false
        @JvmField
        var refreshing = false

        /** The adapter this holder belongs to, for Java callers. */
        @JvmField
        val outer: UserPostsAdapter = this@UserPostsAdapter

        /** The page's position in the adapter, as the load callback asks [loadTrigger] about it. */
        @JvmField
        var position = 0

        /** Asked before a pull to refresh loads: logged out, the refresh stops and nothing loads. */
        @JvmField
        val refreshInterceptor = RefreshInterceptor { _, _ ->
            !WebViewUtils.isLoggedIn().also { if (!it) { refreshing = false; updateItems() } }
        }

        /** Loads the page's highlight items (HighlightDetailLoader); LoadCallbackLambda kind 0 ends it. */
        fun load() {
            val highlight = page ?: return
            val user = highlight.user ?: return
            loaded = true
            updateItems()
            val task = HighlightDetailTask(highlight, user, LoadCallbackLambda(0, this, this@UserPostsAdapter))
            IoExecutor.dispatcher.launch { HighlightDetailLoader(highlight.highlightId, task).load() }
        }

        /** Starts (index, true) or ends (-1, false) a drag selection in the page's grid. */
        @JvmField
        var selectionTracker: SelectionListener? = null

        val loginTimeline = HighlightTimeline(this)

        /** The grid's adapter (loginTimeline's), as the Java callbacks reach it. */
        @JvmField
        val adapter: TimelineAdapter = loginTimeline.adapter

        /** Shows the page's highlight entries again. */
        fun updateItems() {
            loginTimeline.timeline = page
        }

        fun updateViews() = loginTimeline.updateViews()

        /**
         * The page's select-all switch: selects every entry on screen, or clears them all when
         * every one is selected already.
         */
        fun toggle() {
            val rows = loginTimeline.timelineSet
            val selected = loginTimeline.adapter.selectedItems
            val allSelected = rows.isNotEmpty() && rows.all { row -> row.item?.let { selected.contains(it) } == true }
            for (row in rows) {
                row.toggleSelection(!allSelected)
            }
        }
    }

    /** The grid of one highlight page and its empty, failure and progress states. */
    inner class HighlightTimeline(private val holder: PageViewHolder) {
        val adapter = TimelineAdapter(activity, checkChooseIntercept, chooseChangedListener,
            onItemClick = { chooseChangedListener() }, onTaskClick = { chooseChangedListener() })

        var timeline: InsTimelineHighlight? = null
            set(value) {
                field = value
                // A highlight's entries come without their media (HighlightBuilder); the rows read its state.
                value?.timelineDataList?.forEach { it.loadMedia(2, false) }
                adapter.items = value?.timelineDataList?.let { ArrayList(it) }
                adapter.notifyDataSetChanged()
                updateViews()
            }

        /** The item rows currently on screen. */
        val timelineSet: HashSet<TimelineAdapter.ItemViewHolder> get() = adapter.boundHolders

        init {
            val recyclerView = holder.binding.recyclerView
            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(activity, 3)
            holder.binding.refreshLayout.setOnRefreshListener(RefreshLoadTask(holder, this@UserPostsAdapter))
            holder.binding.flLogin.visibility = View.GONE
            val listener = DragSelectionListener.create(activity, Receiver())
            recyclerView.addOnItemTouchListener(listener)
            holder.selectionTracker = listener
            updateViews()
        }

        /** Drag selection over the grid: reads and writes the selection of [adapter]. */
        inner class Receiver : SelectionReceiver {
            private fun rowAt(index: Int): TimelineAdapter.ItemViewHolder? {
                val item = adapter.items?.getOrNull(index) ?: return null
                return adapter.boundHolders.firstOrNull { it.item == item }
            }

            override fun isIndexSelectable(index: Int): Boolean {
                val d = rowAt(index)?.item ?: return false
                return adapter.selectable && !d.isCompleted && !d.isRunning
            }

            override fun isSelected(index: Int): Boolean {
                val item = adapter.items?.getOrNull(index) ?: return false
                return adapter.selectedItems.contains(item)
            }

            override fun setSelected(index: Int, selected: Boolean) {
                rowAt(index)?.toggleSelection(selected)
            }

            override fun onSelectionFinished() {}
        }

        fun updateViews() {
            val isEmpty = timeline?.timelineDataList.isNullOrEmpty()
            val isLoading = holder.loaded
            EventBus.log(RefreshPageStateLambda(isEmpty, holder, isLoading))
            holder.binding.llEmpty.visibility = if (isEmpty && !isLoading) View.VISIBLE else View.GONE
            holder.binding.llFail.visibility = View.GONE
            holder.binding.progressBar.visibility = if (isEmpty && isLoading) View.VISIBLE else View.GONE
            holder.binding.refreshLayout.isRefreshing = holder.refreshing
            onUpdated?.invoke()
        }

        /** Clears the selection and rebinds the rows on screen so they show it cleared. */
        fun syncSelection() {
            adapter.selectedItems.clear()
            for (row in adapter.boundHolders) {
                row.bindItem(row.item)
            }
        }

        /** Stops the image loads of the rows on screen; binding them again reloads the images. */
        fun releaseResources() {
            for (row in adapter.boundHolders) {
                Glide.with(activity).clear(row.thumbnail)
            }
        }
    }
}

/** Decides before a pull to refresh of a highlight page whether it loads (false) or stops (true). */
fun interface RefreshInterceptor {
    fun intercept(activity: PersonalActivity, hasData: Boolean): Boolean
}

/**
 * The download task of the entry shown in this row if the user picked it, else null. [page] is the asking inner
 * page (1 the posts grid, 2 a highlight page): the entry's media is loaded as that page's (InsTimelineData.loadMedia).
 */
fun TimelineAdapter.ItemViewHolder.getDownloadStatus(page: Int, refresh: Boolean): DownloadTaskVO? =
    item?.takeIf { (bindingAdapter as? TimelineAdapter)?.selectedItems?.contains(it) == true }?.loadMedia(page, refresh)
