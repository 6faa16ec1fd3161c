/*
 * Cells are plain TextViews built in code rather than inflated from a layout. Each bind stores its
 * language in the holder and gives the holder, with this adapter, to the click listener. The
 * highlight depends only on whether the bound item equals selected.
 */
package language

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.SelectClickListener

/**
 * The grid of the language screen: each cell shows a language in its own name; a tap selects it
 * (handled by [SelectClickListener]), the selected cell is highlighted.
 */
class LanguageAdapter(
    val activity: Activity,
    @JvmField val dataList: ArrayList<LanguageItem>,
    selectedItem: LanguageItem,
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /** The language tapped last; starts as the one in use. */
    @JvmField
    var selected: LanguageItem? = selectedItem

    /**
     * Falls back to the first language when nothing is selected, so an empty dataList throws here.
     */
    val selectedItem: LanguageItem
        get() = selected ?: dataList[0]

    /**
     * Holds the language bound to this cell, so a tap can tell which language it was.
     */
    class LanguageViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        @JvmField
        var item: LanguageItem? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val density = parent.resources.displayMetrics.density
        // For example, at density 2.0 the padding is 24 px and each margin is 12 px.
        val pad = (12 * density).toInt()
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(pad / 2, pad / 2, pad / 2, pad / 2) }
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        return LanguageViewHolder(text)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = dataList[position]
        holder.item = item
        holder.textView.text = item.name.trim()
        // This uses data-class equality over name, labelRes, locale and isIndian; code is a body
        // property, so it is not compared.
        val isSelected = item == selected
        holder.textView.isSelected = isSelected
        holder.textView.setBackgroundColor(if (isSelected) Color.parseColor("#FF3D7BF7") else Color.parseColor("#FFF2F3F5"))
        holder.textView.setTextColor(if (isSelected) Color.WHITE else Color.BLACK)
        // The listener is set again on every bind, so it always sees the holder's current item.
        holder.itemView.setOnClickListener(SelectClickListener(1, this, holder))
    }

    override fun getItemCount(): Int = dataList.size
}
