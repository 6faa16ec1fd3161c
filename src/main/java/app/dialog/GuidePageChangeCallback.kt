/*
 * On each page change, shows btnOpenIns only on page 0 and btnOpenFb only on page 1, then selects
 * the matching tab so a swipe moves the tab row too.
 */
package app.dialog

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class GuidePageChangeCallback(private val fragment: GuideFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        with(fragment) {
            binding.btnOpenIns.visibility = if (binding.pager.currentItem == 0) View.VISIBLE else View.GONE
            binding.btnOpenFb.visibility = if (binding.pager.currentItem == 1) View.VISIBLE else View.GONE
            val tab = binding.tabLayout.getTabAt(position)
            binding.tabLayout.selectTab(tab, true)
        }
    }
}
