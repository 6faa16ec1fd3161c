/*
 * Handles a tab choice on the personal screen. It logs the choice, selects the tab in the
 * activity, resets the current page's inner tabs and refreshes everything.
 */
package app.task

import events.EventBus
import ac.TabSelectedAdapter as SimpleTabSelectedListener
import app.core.EventTracker as DownloadDrawerUtil
import com.google.android.material.tabs.TabLayout
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity

class PersonalTabSelectedListener(
    private val activity: PersonalActivity
) : SimpleTabSelectedListener() {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        EventBus.instance.post { "onTabSelected: $tab" }
        DownloadDrawerUtil.logEvent("personal_switch_person", activity.analyticsParams)
        activity.selectTab(tab)
        val adapter = activity.adapter
        if (adapter != null) {
            val currentItem = activity.binding.vpPage.getCurrentItem()
            val data = adapter.items?.getOrNull(currentItem)
            // Only a bound holder showing the current page's item is reset to its first tab. With
            // no adapter or no matching holder, this step is skipped.
            val holder = adapter.boundHolders.firstOrNull { it.item == data }
            if (holder != null) {
                val tabLayout = holder.binding.tabLayout
                tabLayout.selectTab(tabLayout.getTabAt(0), true)
            }
        }
        activity.refreshAll()
    }
}
