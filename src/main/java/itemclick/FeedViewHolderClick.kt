package itemclick

import android.view.View
import app.ui.postselect.PostSelectAdapter

/**
 * A tap on a post-select row (kind 1): an item not yet downloaded is added to or removed from the
 * selection, the row redraws, and the selection state tells the dialog whether the item is now
 * selected.
 */
class FeedViewHolderClick(
    private val kind: Int,
    private val holder: PostSelectAdapter.PostViewHolder,
    private val adapter: PostSelectAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = holder.item ?: return
        if (item.isDownloaded) return
        val selected = !adapter.selectedItems.remove(item)
        if (selected) adapter.selectedItems.add(item)
        holder.bindSelection()
        adapter.selectionState.value = selected
    }
}
