/*
 * Serves a fixed list of page fragments to a ViewPager2, using each page's pageId as both its
 * stable item id and its view type.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pages.Event
import selnevia.instagram.video.downloader.photo.main.MainActivity

class MainPagerAdapter(
    fragmentActivity: MainActivity,
    private val fragments: List<Event>
) : FragmentStateAdapter(
    fragmentActivity.supportFragmentManager,
    fragmentActivity.lifecycle
) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.pageId.toLong() == itemId }

    /**
     * Out-of-range positions get -1; containsItem accepts an id only if some page has that pageId.
     */
    override fun getItemId(position: Int): Long = fragments.getOrNull(position)?.pageId?.toLong() ?: -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The view cache holds as many off-screen pages as there are pages.
        recyclerView.setItemViewCacheSize(fragments.size)
    }

    override fun getItemViewType(position: Int): Int = fragments.getOrNull(position)?.pageId ?: -1
}
