/*
 * Binds each speed option to a row with its icon and label, and shows a check on the row whose
 * speed equals selectedSpeed. A tap reports the item and its speed through onSelect. The adapter
 * never changes selectedSpeed itself, so the owner must set it and rebind the rows to move the
 * check.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import selnevia.instagram.video.downloader.photo.R

/** The rows of the speed menu; a tap hands a SelectionEvent to onSelect. */
class MenuItemAdapter(
    val items: List<MenuItem>,
    private val onSelect: (SelectionEvent) -> Any?
) : RecyclerView.Adapter<MenuItemAdapter.Holder>() {

    /** The speed shown as chosen. */
    var selectedSpeed: Float? = null

    /**
     * requireViewById throws when the row is created if the row layout lacks one of these ids.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = ViewCompat.requireViewById(view, R.id.iv_speed_icon)
        val title: TextView = ViewCompat.requireViewById(view, R.id.tv_speed_title)
        val check: View = ViewCompat.requireViewById(view, R.id.iv_speed_check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_speed_menu, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.iconRes)
        holder.title.text = item.title
        // This is an exact float match, so with selectedSpeed 1.25 only the 1.25x row shows its
        // check; INVISIBLE keeps the check's space so the rows stay aligned.
        holder.check.visibility = if (item.speed == selectedSpeed) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            onSelect(SelectionEvent(item, item.speed))
        }
    }

    override fun getItemCount(): Int = items.size
}
