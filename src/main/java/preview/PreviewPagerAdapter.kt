/*
 * Serves a caller-supplied list of fragments to ViewPager2, using each fragment's hashCode both as
 * its item id and as its view type so the pager can match saved state to fragment instances.
 * fragments is lateinit and must be assigned before the pager asks for items.
 */
package preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class PreviewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    lateinit var fragments: ArrayList<Fragment>

    /**
     * A position outside the list yields id 0.
     */
    override fun getItemId(position: Int): Long {
        return fragments.getOrNull(position)?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        return fragments.getOrNull(position)?.hashCode() ?: 0
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.firstOrNull { it.hashCode().toLong() == itemId } != null
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
