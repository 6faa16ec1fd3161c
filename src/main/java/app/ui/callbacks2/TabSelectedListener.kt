package app.ui.callbacks2

import com.google.android.material.tabs.TabLayout

/**
 * The tabs of the home "recommended users" block: a selected tab shows its page in [view].
 */
class TabSelectedListener(private val view: RecommendPostView) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        view.selectTab(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
