/*
 * Makes items of view type 2 span both columns of the two-column history grid, while every other
 * item takes one column.
 */
package app.downloads2

import androidx.recyclerview.widget.GridLayoutManager

class DownloadSpanSizeLookup(val fragment: DownloadListFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        if (fragment.adapter?.getItemViewType(position) == 2) {
            return 2
        }

        return 1
    }

}
