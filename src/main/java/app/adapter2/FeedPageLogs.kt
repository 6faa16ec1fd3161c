package app.adapter2

/** The debug line of a feed page load request. [kind] is the index its caller passes. */
class LoadPageLog(
    private val kind: Int,
    private val holder: FeedAdapter.FeedViewHolder,
    private val isRefresh: Boolean
) : () -> Any? {
    override fun invoke(): Any? =
        "loadPage: isRefresh: $isRefresh, loadRequested: ${holder.loadRequested}, user: ${holder.item?.userName}"
}

/** The debug line of a feed page's view states. */
class VisibilityLog(
    private val isEmpty: Boolean,
    private val holder: FeedAdapter.FeedViewHolder,
    private val loadRequested: Boolean
) : () -> Any? {
    override fun invoke(): Any? =
        "updateVisibility: isEmpty: $isEmpty, loadRequested: $loadRequested, failed: ${holder.failed}, refreshing: ${holder.refreshing}"
}
