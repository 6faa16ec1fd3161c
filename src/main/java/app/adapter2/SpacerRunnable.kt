package app.adapter2

/**
 * Sizes the spacer under a feed page's grid: the part of the list's height the content rows
 * ([contentHeight]) leave empty is added to the spacer's base height, so a short page still fills
 * the list and can be pulled to refresh.
 */
class SpacerRunnable(
    private val holder: FeedAdapter.FeedViewHolder,
    private val contentHeight: Int,
    private val adapter: FeedAdapter
) : Runnable {
    override fun run() {
        val listHeight = holder.binding.recyclerView.height
        holder.spacerAdapter.updateHeight((listHeight - contentHeight).coerceAtLeast(0))
    }
}
