/*
 * Shows a grid of timeline entries followed by one footer row, loads each thumbnail with Glide and
 * marks each cell with its download state: running with progress, completed, loaded or errored.
 * The selection lives in selectedItems, an ordered list whose positions appear on the cells as
 * 1-based numbers; toggleSelection changes it and then calls chooseChangedListener. Item holders
 * are kept in boundHolders from bind until recycle, so refreshItem can rebind only the cells that
 * show a given entry. setData swaps in a copy of the entries and rebinds everything, and
 * setLoading sets the footer's loading view through footerHolder.
 */
package app.callbacks2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.download.task.DownloadManager
import app.immersive.BaseImmersiveActivity
import app.task.LoginTermsBinder
import kotlin.jvm.internal.Ref
import app.timeline.model.InsTimeline
import app.timeline.model.InsTimelineData
import com.bumptech.glide.Glide
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import download.task.DownloadTaskVO
import format.TimeFormatter
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar
import events.EventBus
import app.click.ClickDebouncer

/**
 * When checkChooseIntercept returns true, adding a selection is refused and onLimitReached runs
 * instead. imageHeight defaults to 96 dp in pixels, rounded to nearest: at density 2.75 it is
 * 96*2.75+0.5=264.5, which becomes 264.
 */
class TimelineAdapter(
    @JvmField val activity: BaseImmersiveActivity,
    private val checkChooseIntercept: () -> Boolean,
    private val chooseChangedListener: () -> Unit,
    @JvmField val onItemClick: (InsTimelineData) -> Unit,
    private val onPositionSelected: ((Int) -> Unit)? = null,
    private val onLimitReached: (() -> Unit)? = null,
    @JvmField val onTaskClick: (DownloadTaskVO) -> Unit,
    private val imageHeight: Int = (activity.resources.displayMetrics.density * 96 + 0.5f).toInt(),
    @JvmField val selectable: Boolean = true,
    @JvmField val onRefresh: (() -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val customFooterFactory: ((ViewGroup) -> RecyclerView.ViewHolder)? = null

    @JvmField
    var items: ArrayList<InsTimelineData>? = null

    /**
     * Set only when the default footer is inflated; until then setLoading and setData change only
     * showLoading and skip the footer.
     */
    var footerHolder: FooterViewHolder? = null

    var showLoading = false

    /**
     * Caches the decoded, transformed result on disk, so cells that come back need no decode, and
     * turns off fade-ins.
     */
    val glideOptions: com.bumptech.glide.request.RequestOptions = com.bumptech.glide.request.RequestOptions().dontAnimate()
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)

    inner class FooterViewHolder(val root: View) : RecyclerView.ViewHolder(root) {

        val loadingContainer: View = root.findViewById(R.id.view_content)!!

        // The footer wrapper's height is forced to imageHeight.
        val listView = root.findViewById<View>(R.id.header_and_footer_wrapper)!!.apply {
            val lp = layoutParams
            lp.height = imageHeight
            layoutParams = lp
        }

        // The binder is built only when setData first reaches a created footer.
        val lazyValue: Lazy<LoginTermsBinder> = lazy { LoginTermsBinder(activity) }

        init {
            // Applies the current showLoading, so a footer created after setLoading still shows
            // the right state.
            loadingContainer.visibility = ClickDebouncer.toVisibility(showLoading)
        }
    }

    inner class ItemViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        @JvmField
        var item: InsTimelineData? = null
        val container: ConstraintLayout = root.findViewById(R.id.item_container)!!
        val thumbnail: ImageView = root.findViewById(R.id.item_thumb)!!
        val typeIcon: ImageView = root.findViewById(R.id.item_type_icon)!!
        val videoIcon: ImageView = root.findViewById(R.id.item_video_view)!!
        val selectButton: ImageView = root.findViewById(R.id.item_select_box)!!
        val indexText: TextView = root.findViewById(R.id.item_select_text)!!
        val captionText: TextView = root.findViewById(R.id.item_desc)!!
        private val loadingBar: ContentLoadingProgressBar = root.findViewById(R.id.item_loading)!!
        val progressRing: RingProgressBar = root.findViewById(R.id.view_content)!!
        val overlay: View = root.findViewById(R.id.item_overlay)!!
        val checkmark: View = root.findViewById(R.id.item_checkmark)!!
        val statusIcon: AppCompatImageView = root.findViewById(R.id.item_error_icon)!!

        init {
            loadingBar.visibility = View.GONE
            // Keeps every cell square.
            container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = "W,1:1"
            }

            selectButton.setOnLongClickListener(HolderLongClickListener(this))
            // A tap on the select box only ever adds the entry (true); a tap on the cell body
            // toggles it (null).
            ClickDebouncer.setOnClick(200, {
                toggleSelection(true)
            }, selectButton)

            root.setOnLongClickListener(ViewHolderLongClickListener(this))
            ClickDebouncer.setOnClick(200, {
                toggleSelection(null)
            }, root)

            // Debounced at 500 ms; an entry with a download task opens that task, otherwise the
            // entry itself.
            ClickDebouncer.setOnClick(500, {
                val downloadItem = item ?: return@setOnClick
                val media = downloadItem.media
                if (media != null) {
                    onTaskClick(media)
                } else {
                    onItemClick(downloadItem)
                }
            }, statusIcon)
        }

        /**
         * Returns false, and reports nothing, for a missing, completed or running entry, when the
         * grid is not selectable, or when the entry is no longer in items; otherwise reports its
         * position, found by equality.
         */
        fun selectCurrentIndex(): Boolean {
            val currentItem = item ?: return false
            if (!selectable || currentItem.isCompleted || currentItem.isRunning) {
                return false
            }
            val position = items?.indexOf(currentItem)?.takeIf { it >= 0 }
                ?: return false
            onPositionSelected?.invoke(position)
            return true
        }

        @SuppressLint("SetTextI18n")
        fun bindItem(newItem: InsTimelineData?) {
            if (newItem == null) {
                return
            }

            val nodes = newItem.nodes
            val downloading = newItem.isRunning
            var multiPhoto = false
            var singleVideo = false
            var completed = newItem.isCompleted
            // Marks the entry errored when the download manager reports an UNKNOWN status for its
            // media.
            val errored = DownloadManager.Companion.getTaskStatus(newItem.media) == StatusUtil.Status.UNKNOWN
            val loadingFile = completed && newItem.loaded
            val caption = TimeFormatter.readableFormat(newItem.createTime)
            // A completed entry that is also loaded counts as loadingFile and no longer as
            // completed, so the two never hold together: isCompleted true with loaded true hides
            // the video icon and shows the checkmark and status icon.
            completed = completed && !loadingFile

            EventBus.log(StateLogSupplier(errored, newItem, loadingFile))

            // One video node marks a single video; more than one node marks a multi-photo post.
            nodes?.let {
                singleVideo = it.size == 1 && it[0].isVideo()
                multiPhoto = it.size > 1
            }

            progressRing.visibility = ClickDebouncer.toVisibility(downloading)
            when {
                multiPhoto -> typeIcon.setImageResource(R.drawable.ic_select_mup_photo)
                singleVideo -> typeIcon.setImageResource(R.drawable.ic_launcher_foreground)
                else -> typeIcon.setImageBitmap(null)
            }

            EventBus.log(TaskStateLogSupplier(this@TimelineAdapter, downloading, Ref.BooleanRef().apply { element = multiPhoto }, Ref.BooleanRef().apply { element = singleVideo }, Ref.BooleanRef().apply { element = completed }, loadingFile, newItem))

            videoIcon.visibility = ClickDebouncer.toVisibility(completed)
            // Selection controls appear only for idle, non-errored, non-completed entries when the
            // grid is selectable.
            selectButton.visibility = ClickDebouncer.toVisibility(!downloading && !errored && !completed && selectable)
            indexText.visibility = ClickDebouncer.toVisibility(!downloading && !errored && !completed && selectable)
            overlay.visibility = ClickDebouncer.toVisibility(!downloading && !errored && !completed && selectable)
            selectButton.setImageResource(
                if (selectedItems.contains(newItem)) {
                    R.drawable.ic_vide_select_s
                } else {
                    R.drawable.ic_vide_select_n
                }
            )

            // Shows the 1-based selection order: the third entry picked reads "3", an unpicked
            // entry reads nothing.
            indexText.text = selectedItems.indexOf(newItem).takeIf { it >= 0 }?.plus(1)?.toString().orEmpty()

            captionText.visibility = if (!caption.isNullOrEmpty()) View.VISIBLE else View.GONE
            captionText.text = caption

            // Entries that have started or finished downloading leave the selection; the rebind
            // sees them removed, so it does not recurse again.
            if ((completed || downloading) && selectedItems.contains(newItem)) {
                selectedItems.remove(newItem)
                bindItem(item)
                chooseChangedListener()
            }

            // The checkmark shows while downloading or once the file is loaded.
            checkmark.visibility = if (!downloading && !loadingFile) View.GONE else View.VISIBLE
            statusIcon.visibility = if (errored || loadingFile) View.VISIBLE else View.GONE

            if (downloading) {
                val mediaVO = newItem.media
                if (mediaVO != null) {
                    // Photo posts report progress by finished links, others by downloaded bytes.
                    if (mediaVO.mediaInfo.type != "photo") {
                        val totalSizeBytes = mediaVO.mediaInfo.totalLength
                        if (totalSizeBytes > 0L) {
                            // Byte progress as a percentage: 3,000,000 of 12,000,000 bytes gives
                            // 25. A zero or unknown length shows 0 instead of dividing.
                            progressRing.progress = (mediaVO.currentOffset * 100 / totalSizeBytes).toInt()
                        } else {
                            progressRing.progress = 0
                        }
                    } else {
                        var finishedCount = 0
                        mediaVO.linkInfoList.forEach {
                            if (it.endCause == EndCause.COMPLETED.ordinal) {
                                finishedCount++
                            }
                        }
                        // 2 of 3 links done gives 66.6, truncated to 66; with no links the
                        // division gives NaN, which toInt turns into 0.
                        progressRing.progress = (finishedCount * 100.0 / mediaVO.linkInfoList.size).toInt()
                    }
                }
            }
        }

        /**
         * value true only adds and false only removes, returning early when already so; null
         * toggles. A completed entry first rechecks whether it is available offline.
         */
        fun toggleSelection(value: Boolean?) {
            val currentItem = item ?: return
            if (value == true && selectedItems.contains(currentItem)) return
            if (value == false && selectedItems.contains(currentItem).not()) return

            val completed = currentItem.isCompleted
            if (completed) {
                currentItem.loaded = currentItem.isAvailableOffline(activity)
            }

            when {
                // A completed entry that is available offline is only rebound; running ones, and
                // completed ones not available offline, are ignored.
                completed && currentItem.loaded -> {
                    bindItem(item)
                }
                !selectable -> {
                    onItemClick(currentItem)
                }
                completed || currentItem.isRunning -> Unit
                else -> {
                    when {
                        selectedItems.contains(currentItem) -> {
                            selectedItems.remove(currentItem)
                        }
                        // The limit check runs only when adding, never when removing.
                        checkChooseIntercept() -> {
                            onLimitReached?.invoke()
                        }
                        else -> {
                            selectedItems.add(currentItem)
                        }
                    }
                    bindItem(item)
                    chooseChangedListener()
                }
            }
        }
    }

    // One extra slot for the footer.
    override fun getItemCount(): Int {
        return (items?.size ?: 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0x02 is the footer at the last position; every other position is type 0x01.
        return if (position == itemCount - 1) 0x02 else 0x01
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // getOrNull leaves the holder unchanged when the position lies past items, such as
            // while items is null.
            items?.getOrNull(position)?.let {
                holder.item = it
                holder.container.visibility = View.VISIBLE
                // Hidden here; bindItem shows the ring again for running entries.
                holder.progressRing.visibility = View.GONE
                EventBus.log(ImageViewLogSupplier(position, it))
                Glide.with(holder.root.context)
                    .load(it.displayUrl)
                    .dontAnimate().apply(glideOptions)
                    .into(holder.thumbnail)
                holder.bindItem(it)
            }
            // Added even when no entry was bound, so refreshItem can later reach it.
            boundHolders.add(holder)
        } else if (holder is FooterViewHolder) {
            holder.loadingContainer.visibility = ClickDebouncer.toVisibility(showLoading)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0x02) {
            customFooterFactory?.invoke(parent) ?: FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.scroller_target_id, parent, false)
            ).also { footerHolder = it }
        } else {
            ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cbad, parent, false)
            )
        }
    }

    /**
     * Removing recycled holders keeps refreshItem from rebinding cells that now show other rows.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemViewHolder) {
            boundHolders.remove(holder)
        }
    }

    /**
     * Matches holders by equality with their current entry; a null argument matches empty holders,
     * and bindItem ignores it.
     */
    fun refreshItem(item: InsTimelineData?) {
        boundHolders.forEach {
            if (it.item == item) {
                it.bindItem(item)
            }
        }
    }

    /** [refreshItem] under the name the task callbacks call. */
    fun updateItem(item: InsTimelineData?) = refreshItem(item)

    /** [refreshItem] under the name the download-change handler calls. */
    fun update(item: InsTimelineData?) = refreshItem(item)

    val boundHolders = HashSet<ItemViewHolder>()
    /**
     * Its order sets the numbers shown on selected cells.
     */
    val selectedItems = ArrayList<InsTimelineData>()

    fun setData(data: InsTimeline?) {
        val nodes = data?.timelineDataList
        items = if (nodes != null) ArrayList(nodes) else null
        // Passes the page's user name to the footer binder.
        footerHolder?.let { holder ->
            val loginTermsBinder = holder.lazyValue.value
            loginTermsBinder.showStatus(data?.user?.userName, false)
        }
        notifyDataSetChanged()
    }

    /** Starts the grid afresh after its page has loaded: no selection, every row bound again. */
    fun reset() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Logs the new state, stores it for footers created later, and updates a footer that already
     * exists.
     */
    fun setLoading(isLoading: Boolean) {
        EventBus.log(BooleanLogSupplier(isLoading, 0))
        showLoading = isLoading
        footerHolder?.loadingContainer?.visibility = ClickDebouncer.toVisibility(showLoading)
    }
}
