/*
 * Shows media thumbnails in a diffing list where each row displays either a completed marker or a
 * selection checkbox. submitList hands the list to ListAdapter and also rebuilds mediaItems from
 * the incomplete entries, which selectedCount counts. Binding rebuilds each row from its item:
 * thumbnail source, link icon, click handler and checkbox listener, with the listener detached
 * while the checked state is restored.
 */
package app.adapter2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewClickListener
import app.callbacks2.ResultFactory
import events.EventBus
import app.click.ClickDebouncer.setOnDebouncedClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean
import java.util.LinkedList

class BrowserMediaAdapter :
    ListAdapter<BrowserMediaBean.MediaItemData, BrowserMediaAdapter.MediaViewHolder>(
        MediaItemDiffCallback()
    ) {

    class MediaItemDiffCallback : DiffUtil.ItemCallback<BrowserMediaBean.MediaItemData>() {
        /**
         * Identity is decided by the item's own isSame, while the content check below decides
         * whether a matching row must be rebound.
         */
        override fun areItemsTheSame(
            oldItem: BrowserMediaBean.MediaItemData,
            newItem: BrowserMediaBean.MediaItemData
        ) = oldItem.isSame(newItem)

        /**
         * displayUrl, selection and completion are compared, so a change to any of them rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: BrowserMediaBean.MediaItemData,
            newItem: BrowserMediaBean.MediaItemData
        ) = TextUtils.equals(oldItem.displayUrl, newItem.displayUrl) &&
            oldItem.isSelect == newItem.isSelect &&
            oldItem.isComplete == newItem.isComplete
    }

    inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation fail if the inflated layout lacks any of these ids.
         */
        val completeIcon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_download_status)!!
        val thumbnail: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.thumbnail)!!
        val linkIcon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.link_icon)!!
        @JvmField
        val selectCheckBox: AppCompatCheckBox = itemView.findViewById<AppCompatCheckBox>(R.id.img_selected)!!
    }

    /**
     * One options object is shared by every row: loads appear without animation and the decoded
     * resource is cached on disk.
     */
    private val requestOptions: RequestOptions =
        RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    val positionLiveData = MutableLiveData<Int>()
    @JvmField
    val mediaItems: LinkedList<BrowserMediaBean.MediaItemData> = LinkedList()
    var selectedMedia: BrowserMediaBean? = null

    /** [submitList], as the select-all click hands over its changed copies. */
    fun submit(list: List<BrowserMediaBean.MediaItemData>?) = submitList(list)

    /**
     * mediaItems is rebuilt right away even though ListAdapter may apply the diff later; for three
     * items where one is complete it ends with two, and a null list leaves it empty.
     */
    override fun submitList(list: List<BrowserMediaBean.MediaItemData>?) {
        super.submitList(list)
        mediaItems.clear()
        list?.forEach {
            if (!it.isComplete) {
                mediaItems.add(it)
            }
        }
    }

    /**
     * An item with isSelect set but isComplete true is not counted, since it never enters
     * mediaItems.
     */
    val selectedCount: Int
        get() = mediaItems.count { it.isSelect }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val data = getItem(position)
        EventBus.dispatcher.dispatch(ResultFactory(data, 13))
        val selectCheckBox = holder.selectCheckBox

        // 特殊處理： 避免 "選中" 狀態混亂
        selectCheckBox.setOnCheckedChangeListener(null)

        if (data.isComplete) {
            holder.completeIcon.visibility = View.VISIBLE
            selectCheckBox.visibility = View.GONE
        } else {
            holder.completeIcon.visibility = View.GONE
            selectCheckBox.visibility = View.VISIBLE
            // Restored while no listener is attached, so a recycled checkbox does not report this
            // change through the listener of the item it showed before.
            selectCheckBox.isChecked = data.isSelect
        }

        // Thumbnail source falls back from displayUrl to videoUrl; only when both are null is the
        // view cleared, so a recycled row does not keep its old image.
        data.displayUrl?.let {
            Glide.with(holder.itemView.context)
                .load(data.displayUrl)
                .apply(requestOptions)
                .into(holder.thumbnail)
        } ?: data.videoUrl?.let {
            Glide.with(holder.itemView.context)
                .load(data.videoUrl)
                .apply(requestOptions)
                .into(holder.thumbnail)
        } ?: run {
            Glide.with(holder.itemView.context).clear(holder.thumbnail)
        }
        val link: String ?= selectedMedia?.sourceUrl
        // The link icon shows when the adapter's selectedMedia has a sourceUrl or this item has a
        // videoUrl; with both null it is hidden.
        holder.linkIcon.visibility= if(link!=null||data.videoUrl != null){
            View.VISIBLE
        }else{
            View.GONE
        }
        setOnDebouncedClick(500, ViewClickListener(holder, 6), holder.itemView)

        // 只有未完成的媒體才可勾選
        if (data.isComplete.not()) {
            // Complete rows keep the null listener set above, so their hidden checkbox never
            // reports changes.
            selectCheckBox.setOnCheckedChangeListener(ListPlayerWrapper(
                data,
                this@BrowserMediaAdapter
            ))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_browser_media, parent, false)
        )
    }
}
