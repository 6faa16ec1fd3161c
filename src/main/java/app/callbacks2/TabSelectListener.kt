/*
 * Routes a tab selection in a PagerViewHolder's strip to its onTabSelectedAction callback, then to
 * selectTab, which moves the pager.
 */
package app.callbacks2

import events.EventBus as AppLogger
import ac.TabSelectedAdapter as OnTabSelectedAdapter
import com.google.android.material.tabs.TabLayout

class TabSelectListener(private val holder: PagerViewHolder) : OnTabSelectedAdapter() {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        AppLogger.debug(RunAnim(tab, 1))
        holder.onTabSelectedAction?.invoke()
        holder.selectTab(tab)
    }
}
