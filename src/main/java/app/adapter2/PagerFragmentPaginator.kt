package app.adapter2

import android.os.Handler
import android.os.Looper

/**
 * Load listener of one feed page (a TimelineLoadListener: useDatabase, success). The timeline tasks call it
 * from their background job; on the main thread the page's load flags are cleared and, while [holder] still
 * shows a page of [adapter], the grid is refilled and its views updated.
 */
class PagerFragmentPaginator(
    private val holder: FeedAdapter.FeedViewHolder,
    private val adapter: FeedAdapter
) : (Boolean, Boolean) -> Unit {

    override fun invoke(useDatabase: Boolean, success: Boolean) {
        Handler(Looper.getMainLooper()).post {
            holder.loadRequested = false
            holder.refreshing = false
            holder.contentAdapter.setLoading(false)
            if (holder in adapter.boundHolders) {
                holder.adjustHeight()
            } else {
                holder.updateVisibility()
            }
        }
    }
}
