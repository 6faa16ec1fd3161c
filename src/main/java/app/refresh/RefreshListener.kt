package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter2.FeedAdapter

/**
 * The pull-to-refresh of one feed page: it reloads the page from the start unless refreshes come
 * too fast, in which case the page's rate limiter ends the spinner shortly after.
 */
class RefreshListener(
    private val holder: FeedAdapter.FeedViewHolder,
    private val adapter: FeedAdapter
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        holder.refreshing = true
        if (!holder.throttle.tryAcquire(adapter.activity, true)) {
            holder.loadPage(true)
        }
    }
}
