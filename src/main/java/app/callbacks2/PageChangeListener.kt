/*
 * Forwards a page selection in a PagerViewHolder's inner pager to that holder's onUpdated
 * callback, after logging the position.
 */
package app.callbacks2

import androidx.viewpager2.widget.ViewPager2
import app.callbacks2.RefreshIndexLogLambda
import events.EventBus as AppLogger

class PageChangeListener(private val holder: PagerViewHolder) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        AppLogger.debug(RefreshIndexLogLambda(position, 1))
        holder.onUpdated?.invoke()
    }
}
