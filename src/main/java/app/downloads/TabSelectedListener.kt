/*
 * Logs which media tab the user tapped and moves the downloads pager to it with animation.
 */
package app.downloads

import androidx.core.os.bundleOf
import app.core.EventTracker
import ac.TabSelectedAdapter
import com.google.android.material.tabs.TabLayout

class TabSelectedListener(
    private val fragment: DownloadsFragment
) : TabSelectedAdapter() {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // Position 2 and beyond log as music, not the audio name used elsewhere.
        val tabType = when (tab.position) {
            0 -> "video"
            1 -> "photo"
            else -> "music"
        }
        EventTracker.logEvent("download_tab_media_type_click", bundleOf("type" to tabType))
        fragment.binding.pager.setCurrentItem(tab.position, true)
    }
}
