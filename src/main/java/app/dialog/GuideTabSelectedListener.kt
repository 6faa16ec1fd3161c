/*
 * When a tab is picked, scrolls the pager to that page with animation, logs MiscThunk(3) and
 * restyles the titles via selectTab; a null tab is ignored.
 */
package app.dialog

import app.parse.MiscThunk
import ac.TabSelectedAdapter
import com.google.android.material.tabs.TabLayout
import events.EventBus as LogDispatcher

class GuideTabSelectedListener(private val fragment: GuideFragment) : TabSelectedAdapter() {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return
        with(fragment) {
            binding.pager.setCurrentItem(tab.position, true)
            LogDispatcher.log(MiscThunk(3))
            selectTab(tab.position)
        }
    }
}
