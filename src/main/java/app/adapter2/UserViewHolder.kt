package app.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action.EventHandler
import app.click.ClickDebouncer
import app.task.ClickCallback
import com.synerix.android.ump.ins.data.InsUserProfile

class UserViewHolder(view: View, val onItemClick: EventHandler) : RecyclerView.ViewHolder(view) {

    /**
     * Null until the adapter binds a profile to this holder.
     */
    var profile: InsUserProfile? = null

    val avatar: ImageView = view.findViewById<ImageView>(2131362342)!!
    val nameView: TextView = view.findViewById<TextView>(2131363192)!!
    val firstMarker: View = view.findViewById<View>(2131363317)!!
    val secondMarker: View = view.findViewById<View>(2131363316)!!
    val facebookIcon: ImageView = view.findViewById<ImageView>(2131362368)!!

    init {
        // Taps on the whole row within 500 ms of the last accepted tap are ignored.
        ClickDebouncer.setDebouncedClick(500, ClickCallback(this, 9), view)
    }
}
