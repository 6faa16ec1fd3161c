/*
 * Makes the footer row span all three grid columns, while every timeline item takes one.
 */
package app.callbacks2

import androidx.recyclerview.widget.GridLayoutManager

class TimelineSpanSizeLookup(private val adapter: PersonalPageHolder) : GridLayoutManager.SpanSizeLookup() {

    // The footer spans the whole row.
    override fun getSpanSize(position: Int): Int {
        return if (position == adapter.adapter.itemCount - 1) 3 else 1
    }
}
