package app.callbacks2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.timeline.model.InsTimelineData
import download.task.DownloadTaskVO

/**
 * A grid of timeline media, as its click listeners use it: a tap on an item goes to
 * [clickListener] (or only rebinds a completed item that is on the device), a tap on an item with
 * no file yet goes to [onEmptyClick]; a long press selects the item.
 */
abstract class MediaGridAdapter(
    @JvmField val context: Context,
    @JvmField val clickListener: (InsTimelineData) -> Any?,
    @JvmField val onEmptyClick: (DownloadTaskVO) -> Any?,
) : RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder>() {

    /** One grid cell: its media, its menu button and download progress ring. */
    abstract class MediaViewHolder(
        itemView: View,
        @JvmField val menuButton: View,
        @JvmField val progressRing: View,
    ) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        var media: InsTimelineData? = null

        /** Shows [media] in the cell. */
        abstract fun bind(media: InsTimelineData?)

        /** Toggles the cell's selection (the argument is the new state, null to flip it). */
        abstract fun onCheckChanged(checked: Boolean?)

        /** Selects the cell on a long press; true when the press is consumed. */
        abstract fun notifySelected(): Boolean
    }
}
