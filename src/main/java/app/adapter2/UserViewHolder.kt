/*
 * Holds the views of one suggested-user row and the profile bound to it, which the adapter assigns
 * on each bind.
 */
package app.adapter2

import selnevia.instagram.video.downloader.photo.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action.EventHandler
import app.click.ClickDebouncer
import app.task.ClickCallback
import com.synerix.android.ump.ins.data.InsUserProfile

class UserViewHolder(view: View, val onItemClick: EventHandler) : RecyclerView.ViewHolder(view) {

    var profile: InsUserProfile? = null

    /**
     * Each lookup uses !!, so a layout lacking any of these ids throws NullPointerException when
     * the holder is built.
     */
    val avatar: ImageView = view.findViewById<ImageView>(R.id.iv_cancel)!!
    val nameView: TextView = view.findViewById<TextView>(R.id.text_view_2)!!
    val firstMarker: View = view.findViewById<View>(R.id.first_marker)!!
    val secondMarker: View = view.findViewById<View>(R.id.second_marker)!!
    val facebookIcon: ImageView = view.findViewById<ImageView>(R.id.iv_facebook)!!

    init {
        // Taps anywhere on the row are debounced to one per 500 ms.
        ClickDebouncer.setDebouncedClick(500, ClickCallback(this, 9), view)
    }
}
