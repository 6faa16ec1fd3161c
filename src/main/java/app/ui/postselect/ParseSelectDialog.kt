/*
 * Shows a bottom sheet that lists a post's media nodes in a three-column grid so the user can
 * choose which ones to download. At construction it collects the existing download tasks whose url
 * contains the post url. setupViews then builds one PostItem per node, marks nodes already covered
 * by a task as downloaded, and counts the rest in unsavedCount. refreshSelection rebuilds
 * adapter.selectedItems, and updateTitleAndCount derives allSelected, the operation label and the
 * download button from it. The adapter items and unsavedCount must be set before refreshSelection
 * runs.
 */
package app.ui.postselect

import selnevia.instagram.video.downloader.photo.R
import app.core.EventTracker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import app.dialog2.BaseBottomSheetFragment

import app.click.ClickDebouncer as ClickUtils

import com.synerix.android.ump.ins.data.InsPostData
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.binding.ShapeableItemBaseBinding

import events.EventBus

import selnevia.instagram.video.downloader.photo.main.MainActivity

import app.callbacks.DispatchClickListener
import app.callbacks.SelectionClickListener
import app.callbacks.ViewClickListener

import task.DownloadTask

import app.download.task.DownloadTasks

import util.ScreenInfo

class ParseSelectDialog(
    private val activity: MainActivity,
    val sourceUrl: String,
    @JvmField
    val postData: InsPostData,
    val showCompleted: Boolean
) : BaseBottomSheetFragment<ShapeableItemBaseBinding>() {
    /** The opening screen ([activity]), the post's url ([sourceUrl]) and [showCompleted], as the download click reads them. */
    @JvmField
    val host: MainActivity = activity
    @JvmField
    val path: String = sourceUrl
    @JvmField
    val from: Boolean = showCompleted

    @JvmField
    val adapter = PostSelectAdapter()
    /**
     * Number of nodes not yet downloaded; setupViews resets and recounts it, and it is the target
     * that a full selection must reach.
     */
    var unsavedCount = 0
    /**
     * Read once, when the dialog object is built, using a case-sensitive substring match, so tasks
     * added later are not seen; it is null when currentTasks returns null.
     */
    val existingItems: List<DownloadTask>? =
        DownloadTasks.instance.currentTasks()?.toList()?.filter {
            it.info.url.contains(sourceUrl, ignoreCase = false)
        }
    /**
     * Starts true, so the first refreshSelection selects every undownloaded item.
     */
    @JvmField
    var allSelected = true

    /** [refreshSelection], as the select-all click calls it after flipping [allSelected]. */
    fun updateSelection() = refreshSelection()

    /**
     * Rebuilds the selection from scratch: it is emptied, then filled with every undownloaded item
     * only when allSelected is true. A full selection therefore holds exactly unsavedCount items.
     */
    fun refreshSelection() {
        val selectAll = allSelected
        EventBus.instance.post(SelectAllLogMessage(selectAll, 0))
        val selectedItems = adapter.selectedItems
        selectedItems.clear()
        if (selectAll) {
            adapter.items?.forEach { item ->
                if (!item.isDownloaded) {
                    selectedItems.add(item)
                }
            }
        }
        // Every card redraws, because any selection mark may have changed.
        adapter.notifyDataSetChanged()
        updateTitleAndCount()
    }

    /**
     * Returns early when the fragment has no context, leaving the views untouched.
     */
    fun updateTitleAndCount() {
        val context = context ?: return
        val selectedCount = adapter.selectedItems.size
        // Recomputed from the live count. For example, 5 nodes with 2 downloaded give unsavedCount
        // 3, and selecting those 3 sets it true.
        allSelected = selectedCount == unsavedCount
        EventBus.instance.post(SelectedCountLogMessage(selectedCount, this))
        binding.tvOperation.text = if (allSelected) {
            context.resources.getString(R.string.deselect_all)
        } else {
            context.resources.getString(R.string.select_all)
        }
        val title = context.resources.getString(R.string.select_dialog_download)
        // With 4 selected, the button reads the title followed by "(4)".
        binding.tvDownload.text = if (selectedCount > 0) {
            val countText = String.format("(%d)", selectedCount)
            "$title $countText"
        } else {
            title
        }
        // The button is disabled while nothing is selected.
        binding.tvDownload.isEnabled = selectedCount != 0
    }

    public override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ShapeableItemBaseBinding {
        val shapeableItemBaseBinding =
            DataBindingUtil.inflate<ShapeableItemBaseBinding>(layoutInflater, R.layout.shapeable_item_base, viewGroup, false)
        shapeableItemBaseBinding.lifecycleOwner = viewLifecycleOwner
        return shapeableItemBaseBinding
    }

    public override fun setupViews() {
        EventTracker.logEvent("parse_select_dialog_show", null)
        // Uses three columns, which matches the divide-by-3 in the height formula below.
        binding.rvMain.layoutManager = GridLayoutManager(context, 3)
        binding.rvMain.updateLayoutParams {
            // Grid height grows with the number of rows, capped at 2.3 rows
            val itemHeight = (ScreenInfo.screenWidth -
                (48.0f * activity.resources.displayMetrics.density + 0.5f).toInt()) / 3 * 1.3f +
                (8.0f * activity.resources.displayMetrics.density + 0.5f).toInt()
            // Worked example with screenWidth 1080 and density 3: the padding is 144, (1080-144)/3
            // is 312, and 312*1.3 is 405.6. Adding the gap of 24 gives an item height of 429.6, so
            // maxHeight is 988.08.
            val maxHeight = 2.3f * itemHeight
            val nodeCount = postData.nodes?.size ?: 0
            // Rounds rows up. Continuing the example, 4 nodes give 2 rows and a height of 859,
            // while 7 nodes give 3 rows, whose 1288.8 is capped to 988.
            height = ((nodeCount / 3 + (if (nodeCount % 3 > 0) 1 else 0)) * itemHeight)
                .coerceAtMost(maxHeight).toInt()
        }
        binding.rvMain.adapter = adapter
        // Each selection-state change runs PostActionHandler kind 0, which calls
        // updateTitleAndCount.
        adapter.selectionState.observe(viewLifecycleOwner, Observer<Boolean>(PostActionHandler(this, 0)))
        unsavedCount = 0
        val list = postData.nodes?.mapIndexed { index, node ->
            val displayUrl = if (!node.isVideo() && !node.isAudio()) node.displayUrl else node.mediaUrl
            // A node counts as downloaded only when its url is non-null and exactly equals a link
            // url of one of the existingItems.
            val isDownloaded = displayUrl != null &&
                existingItems?.any { task -> task.links.any { it.url == displayUrl } } == true
            if (!isDownloaded) {
                unsavedCount++
            }
            PostItem(sourceUrl, postData, node, isDownloaded, index)
        }
        adapter.items = list
        adapter.notifyDataSetChanged()
        // Must come after adapter.items and unsavedCount are set, because the selection is built
        // from them.
        refreshSelection()
        Glide.with(binding.ivAvatar)
            .load(postData.userProfile?.profilePicUrl)
            .error(R.mipmap.avatar_placeholder)
            .into(binding.ivAvatar)
        binding.tvUserName.text = postData.userProfile?.userName ?: postData.userProfile?.fullName
        binding.tvCaption.text = postData.basicInfo?.caption
        val caption = postData.basicInfo?.caption
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty or missing caption hides the view.
        binding.tvCaption.visibility = if (caption == null || caption.length == 0) 8 else 0
        // Each of the three buttons ignores repeat taps within 500 ms.
        ClickUtils.setThrottledClickListener(500, ViewClickListener(this, 1), binding.ivClose)
        ClickUtils.setThrottledClickListener(500, SelectionClickListener(this, 1), binding.tvDownload)
        ClickUtils.setThrottledClickListener(500, DispatchClickListener(this, 2), binding.tvOperation)
    }

    override fun onStart() {
        super.onStart()
        val layout = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (layout != null) {
            val behavior = BottomSheetBehavior.from(layout)
            // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully on every
            // start.
            behavior.setState(3)
        }
    }
}
