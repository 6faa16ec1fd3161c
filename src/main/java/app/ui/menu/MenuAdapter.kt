/*
 * Renders a list of MenuItem2 entries as either separator lines or rows with icon, title, optional
 * subtitle, arrow, divider and a switch. Row holders look up their views once and attach a
 * debounced click listener to the whole row. Binding fills only row holders, since separators
 * carry no data.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDebouncer
import app.downloads2.ItemClickListener
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.view.view.CustomSwitchCompat
import java.util.ArrayList

class MenuAdapter(val items: ArrayList<MenuItem2>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedHolder: HolderBase? = null

    override fun getItemCount(): Int = items.size

    // View type 1 is a separator line, 2 a regular menu entry.
    override fun getItemViewType(position: Int): Int = if (this.items.get(position) == MenuItem2.LINE) 1 else 2

    /**
     * Separator holders are skipped; only MenuItemHolder receives item data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuItemHolder) {
            val item = this.items.get(position)

            holder.icon.setImageResource(item.iconRes)
            holder.title.setText(item.title)

            // A subtitleRes of 0 means no subtitle: the text is left unset and the view is hidden.
            if (item.subtitleRes != 0) holder.subtitle.setText(item.subtitleRes)
            if (item.subtitleRes != 0) holder.subtitle.visibility = View.VISIBLE
            else holder.subtitle.visibility = View.GONE

            holder.arrow.visibility = if (item.showArrow) View.VISIBLE else View.GONE
            holder.divider.visibility = if (item.showDivider) View.VISIBLE else View.GONE

            // The switch is hidden only for NO_USE; it is checked only for CHECKED, so an
            // unchecked state shows an off switch.
            holder.toggle.visibility = if (item.toggleState != ToggleState.NO_USE) View.VISIBLE else View.GONE
            holder.toggle.isChecked = item.toggleState == ToggleState.CHECKED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 2, including the separator type 1, inflates the line layout.
        if (viewType == 2) {
            return MenuItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false))
        } else {
            return PlainHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_line, parent, false))
        }
    }

    inner class MenuItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val icon: ImageView
        val title: TextView
        val subtitle: TextView
        val arrow: TextView
        val divider: View
        val toggle: CustomSwitchCompat

        init {
            this.icon = v.findViewById<ImageView>(R.id.ic_icon)
            this.title = v.findViewById<TextView>(R.id.tv_title)
            this.subtitle = v.findViewById<TextView>(R.id.tv_subtitle)
            this.arrow = v.findViewById<TextView>(R.id.tv_arrow)
            this.divider = v.findViewById(R.id.view_divider)
            this.toggle = v.findViewById<CustomSwitchCompat>(R.id.s_toggle)

            // The listener gets both this holder and the adapter, with 500 passed as the debounce
            // value.
            ClickDebouncer.debounce(
                500, ItemClickListener(
                    this,
                    this@MenuAdapter,
                    2
                ), v
            )

            this.toggle.setTouchSwitch(false)
        }
    }

    inner class PlainHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
