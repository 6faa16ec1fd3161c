/*
 * Feeds PostItem cards into a RecyclerView for the post-selection grid, loading each cover with
 * Glide and drawing its selection mark and size. selectedItems is the shared selection list that
 * the dialog fills and that holders read in bindSelection. boundHolders keeps each holder from
 * bind until recycle. Each holder installs a throttled click listener once at creation, and each
 * bind repoints the item's updateListener at the holder now showing it.
 */
package app.ui.postselect

import selnevia.instagram.video.downloader.photo.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import callbacks.BindLogMessage
import callbacks.TouchListener

import app.click.ClickDebouncer as ClickUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import app.binding.ItemCardBaseBinding

import events.EventBus

import itemclick.FeedViewHolderClick

import java.util.HashSet
import java.util.LinkedList

import util.SizeLogMessage

class PostSelectAdapter : RecyclerView.Adapter<PostSelectAdapter.PostViewHolder>() {
    var items: List<PostItem>? = null
    @JvmField
    val selectionState = MutableLiveData<Boolean>()

    /**
     * A holder is added on every bind, even when its item is null, and removed in onViewRecycled.
     */
    val boundHolders = HashSet<PostViewHolder>()

    /**
     * Glide centre-crops the covers and caches the transformed result on disk, so reshown cards
     * skip decoding.
     */
    val requestOptions: RequestOptions = RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    /**
     * A lookup in the list scans it linearly, so each bindSelection costs time in proportion to
     * the selection size.
     */
    @JvmField
    val selectedItems: LinkedList<PostItem> = LinkedList()

    override
    fun getItemCount(): Int = items?.size ?: 0

    override
    fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        val item = items?.get(position)
        if (item != null) {
            EventBus.instance.post(BindLogMessage(item, 5))

            holder.item = item
            val node = item.node
            // Falls back to mediaUrl when a node has no displayUrl.
            val imageUrl = node.displayUrl ?: node.mediaUrl

            Glide.with(holder.itemView.context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(holder.binding.ivCover)

            val videoIconRes = if (node.isVideo()) R.drawable.ic_post_mark_video else R.drawable.ic_post_mark_photo
            holder.binding.ivType.setImageResource(videoIconRes)

            holder.bindSelection()
            // Rebinding moves the listener to the latest holder, so the item stops referring to a
            // holder that now shows another item.
            item.updateListener = holder.touchListener
            holder.bindSize()
        }
        boundHolders.add(holder)
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        return PostViewHolder(ItemCardBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override
    fun onViewRecycled(holder: PostViewHolder) {
        super.onViewRecycled(holder)
        boundHolders.remove(holder)
    }

    inner class PostViewHolder(
        val binding: ItemCardBaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @JvmField
        var item: PostItem? = null

        val touchListener = TouchListener(this, 2)

        init {
            // Installed once per holder rather than per bind, with taps inside 200 ms ignored.
            ClickUtils.setThrottledClickListener(200, FeedViewHolderClick(1, this, this@PostSelectAdapter), binding.root)
        }

        fun bindSelection() {
            val targetItem = item ?: return

            val isSelected = selectedItems.contains(targetItem)
            // Downloaded items hide the selection mark and show the complete label instead.
            val dimmed = targetItem.isDownloaded

            binding.ivSelected.visibility = if (dimmed) View.GONE else View.VISIBLE
            binding.ivCompleteLabel.visibility = if (dimmed) View.VISIBLE else View.GONE

            val iconRes = if (isSelected) R.drawable.ic_post_selected else R.drawable.ic_post_unselected
            binding.ivSelected.setImageResource(iconRes)
        }

        fun bindSize() {
            val targetItem = item ?: return

            // The size shows only in the SUCCESS state, and other states hide it.
            val isAvailable = targetItem.state == DownloadState.SUCCESS

            binding.tvSize.visibility = if (isAvailable) View.VISIBLE else View.GONE
            if (!isAvailable) return

            val byteSize = targetItem.size

            EventBus.instance.post(SizeLogMessage(byteSize))

            // Integer division keeps one truncated decimal. For example, 1610612736 bytes become
            // 15 tenths, which prints "1.5GB", while exactly 1 GiB fails the > 1 test and prints
            // "1024.0MB".
            val gb = (byteSize * 10) / 1073741824 / 10.0f
            val formattedSize = if (gb > 1.0f) {
                "$gb" + "GB"
            } else {
                val mb = (byteSize * 10) / 1048576 / 10.0f
                if (mb > 1.0f) {
                    "$mb" + "MB"
                } else {
                    val kb = (byteSize * 10) / 1024 / 10.0f
                    if (kb > 1.0f) {
                        "$kb" + "KB"
                    } else {
                        // Sizes of 1024 bytes or less print as raw bytes, so 500 prints "500B".
                        if (byteSize == 0L) "0B" else "$byteSize" + "B"
                    }
                }
            }

            binding.tvSize.text = formattedSize
        }
    }
}
