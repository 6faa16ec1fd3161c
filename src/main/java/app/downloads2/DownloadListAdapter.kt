/*
 * Feeds a RecyclerView with download tasks and, optionally, one ad slot near the top. updateList
 * rebuilds displayItems from the task list and then inserts the slot. getItemViewType maps the
 * slot to type 2 and tasks to type 1, and onCreateViewHolder builds a BannerViewHolder or a list
 * or grid TaskViewHolder to match. Banner rows show the cached family ad when adItem is present,
 * or else a container banner. showAdSlot and displayItems are shared with BannerViewHolder, whose
 * close handler removes the slot and keeps later updates from adding it back.
 */
package app.downloads2

import app.action.DebugLogSupplier
import app.ads6.FamilyAdInfo
import app.binding.BannerAdBinding3
import app.binding.FooterBindingBase
import app.binding.SingleViewBindingBase
import app.downloads.ConnectionState
import app.downloads.ItemListener
import app.callbacks.ActionLambda
import app.immersive.BaseImmersiveActivity
import events.EventBus as LazyLogger
import kotlin.lazy
import app.task.UnaryCallback
import ads2.AdCacheManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.timeline.task.MediaActionHandler
import com.synerix.android.downloader.familyad.custom.FamilyCustom
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout
import java.util.ArrayList
import com.synerix.android.basead3.ad.banner.BannerAdContainer

/**
 * owner, insType and the four handler arguments are passed unchanged to each TaskViewHolder;
 * layoutType picks both the row layout and the ad slot position.
 */
class DownloadListAdapter(
    val owner: BaseImmersiveActivity,
    @JvmField
    val insType: String,
    val layoutType: String,
    val clickListener: UnaryCallback,
    val adProvider: MediaActionHandler,
    val adStateHolder: ItemListener?,
    val actionHandler: DebugLogSupplier
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The last list given to updateList; changeEditMode changes its items' flags, and it stays
     * null until the first update.
     */
    @JvmField
    var tasks: ArrayList<DownloadTaskVO>? = null
    /**
     * Compared in changeEditMode so that repeated calls with the same value do nothing.
     */
    var editMode = false
    /**
     * Reset to false whenever edit mode actually changes.
     */
    @JvmField
    var selectionCleared = false

    /**
     * Rows actually shown: tasks in list order plus at most one ad row; item count, view types and
     * binding all index this list, not tasks.
     */
    val displayItems = arrayListOf<AdListItem>()
    /**
     * Evaluated once at construction: the first next ad info of the cached "ad_item_download_list"
     * entry, kept only while ConnectionState.isNetworkEnabled is false, otherwise null, in which
     * case the banner row falls back to the container banner.
     */
    val adItem =
        AdCacheManager.getCachedAd("ad_item_download_list")?.nextAdInfos()?.firstOrNull()?.takeIf {
            !ConnectionState.isNetworkEnabled
        }
    /**
     * Cleared by the family ad's close handler; once false, later updateList calls add no ad row.
     */
    @JvmField
    var showAdSlot = true
    @JvmField
    var sortOrder = "sort_by_time"

    /**
     * Replaces every row and rebinds the whole list with notifyDataSetChanged rather than diffing.
     */
    fun updateList(sortType: String, taskList: ArrayList<DownloadTaskVO>) {
        LazyLogger.log { "updateList: layoutType=$layoutType, size=${taskList.size}" }
        tasks = taskList
        sortOrder = sortType
        // Clearing first drops any earlier ad row, so at most one exists after this call.
        displayItems.clear()
        displayItems.addAll(taskList.map { AdListItem(it, false, null) })
        if (showAdSlot) {
            val adListItem = AdListItem(null, true, adItem)
            val size = displayItems.size
            // Grid puts the ad at index 2 only when at least two tasks exist, e.g. 2 tasks give
            // task, task, ad; any other layoutType puts it at index 1, e.g. 1 task gives task, ad.
            // An empty list gets no ad row.
            when (layoutType) {
                "layout_grid" -> {
                    if (size > 1) {
                        displayItems.add(2, adListItem)
                    }
                }
                else -> {
                    if (size > 0) {
                        displayItems.add(1, adListItem)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /** The screens' name for changeEditMode. */
    @JvmName("applyEditMode")
    fun setEditMode(enabled: Boolean) = changeEditMode(enabled)

    /**
     * Does nothing when enabled equals the current mode; otherwise shows or hides every task's
     * checkbox, unchecks all tasks, and rebinds all rows.
     */
    fun changeEditMode(enabled: Boolean) {
        LazyLogger.log { "changeEditMode: enabled=$enabled, itemCount=$itemCount" }
        if (editMode != enabled) {
            editMode = enabled
            selectionCleared = false
            // Works on tasks, whose objects the task rows share, so the rebind picks up the new
            // flags; before any updateList only the mode flag changes.
            tasks?.forEach { task ->
                task.isShowCheckBox = enabled
                task.isChecked = false
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    /**
     * Type 2 marks the ad row and 1 a task row; an out-of-range position falls back to 1.
     * onCreateViewHolder relies on the same two numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (displayItems.getOrNull(position)?.isAd == true) {
            2
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes displayItems directly, so position must be in range.
        val item = displayItems[position]
        LazyLogger.log { "onBindViewHolder: position=$position, itemCount=$itemCount" }
        when (holder) {
            is TaskViewHolder -> {
                // A task row with a null task is left unbound.
                item.task?.let { task ->
                    holder.bind(task, sortOrder)
                }
            }
            is BannerViewHolder -> {
                val ad = item.ad
                LazyLogger.log { "bind banner ad: $ad" }
                // Skips rebinding when the holder already shows this same ad, so a recycled row
                // isn't reloaded; a null boundAd always rebinds, even when ad is also null.
                val exists = holder.boundAd
                if (exists == null || exists != ad) {
                    holder.boundAd = ad
                    if (ad != null) {
                        holder.familyAd.value.bindAd(
                            "ad_item_download_list",
                            "DownloadList",
                            ad
                        )
                    } else {
                        // With no cached ad the family ad view is hidden and a banner goes into
                        // the container, whose visibility BannerVisibilityCallback then toggles
                        // together with the screen frame.
                        holder.familyAd.value.visibility = View.GONE
                        BannerAdContainer.showSafely(holder.bannerContainer.value,
                            AdvertHelper.lazyInterstitialAd.value,
                            "BannerFamilyAd",
                            BannerVisibilityCallback(holder)
                        )
                    }
                }
            }
        }
    }

    /**
     * The ad slot rule tests for "layout_grid" while this tests for "layout_list", so any other
     * layoutType gets grid rows with the ad placed at index 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LazyLogger.log { "onCreateViewHolder: viewType=$viewType, layoutType=$layoutType" }
        return when (viewType) {
            2 -> BannerAdBinding3.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).run {
                // Only the root view is kept; the holder looks up its child views by id.
                BannerViewHolder(this.root)
            }
            else -> {
                if (layoutType == "layout_list") {
                    SingleViewBindingBase.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).run {
                        TaskViewHolder(
                            this.root,
                            owner,
                            insType,
                            clickListener,
                            adProvider,
                            adStateHolder,
                            actionHandler,
                            "layout_list"
                        )
                    }
                } else {
                    FooterBindingBase.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).run {
                        TaskViewHolder(
                            this.root,
                            owner,
                            insType,
                            clickListener,
                            adProvider,
                            adStateHolder,
                            actionHandler,
                            "layout_grid"
                        )
                    }
                }
            }
        }
    }

    /**
     * As an inner class it reads and changes the adapter's showAdSlot and displayItems directly.
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The ad last bound here, compared in onBindViewHolder to avoid rebinding the same ad.
         */
        @JvmField var boundAd: FamilyAdInfo? = null
        /**
         * Each view is looked up by id on first access and then cached.
         */
        val familyAd = lazy {
            itemView.findViewById<FamilyCustom>(R.id.familyAd)
        }
        val bannerContainer = lazy {
            itemView.findViewById<CustomBannerAdContainer>(R.id.bannerContainer)
        }
        val screenFrame = lazy {
            itemView.findViewById<ScreenFrameLayout>(R.id.screenFrame)
        }

        /**
         * Reading familyAd.value here forces the lookup at creation, so the close handler is set
         * before any bind.
         */
        init {
            // Closing the family ad removes the ad slot from the list
            familyAd.value.onClose = {
                showAdSlot = false
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && displayItems.getOrNull(position)?.isAd == true) {
                    // Reached only when the holder still has a valid position holding an ad row;
                    // notifyItemRemoved then removes just that row, leaving tasks unchanged.
                    displayItems.removeAt(position)
                    notifyItemRemoved(position)
                }
            }
        }
    }
}
