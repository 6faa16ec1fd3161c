/*
 * Feeds the outer pager one page per user in items; each page holds a two-title strip over an
 * inner PagerAdapter of posts and highlights. boundHolders tracks the holders currently bound so
 * collectVisibleViews can find the page for a position and gather download states from whichever
 * inner page is showing. Binding hands the user to the inner holders, resets title highlights,
 * releases their resources and rechecks login; recycling drops the holder from the set. Title taps
 * scroll the inner pager and fire onSelectionChanged; inner page changes fire onUpdated.
 */
package app.callbacks2

import selnevia.instagram.video.downloader.photo.R
import app.callbacks2.LogMessageLambda
import app.action.TouchListener
import app.parse2.TaggedSupplier
import app.binding.TabPageBinding
import app.binding.TabTitleBinding
import events.EventBus as AppLogger
import app.timeline.model.InsUpUser
import download.task.DownloadTaskVO
import pd.ViewAnimUtil
import ac.TabSelectedAdapter as OnTabSelectedAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import java.util.HashSet

class TabPagesAdapter(
    private val activity: PersonalActivity,
    private val viewPage: ViewPager2,
    private val checkChooseIntercept: () -> Boolean,
    private val chooseChangedListener: TouchListener,
    private val onSelectionChanged: (() -> Unit)?,
    private val onUpdated: (() -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Added on every bind and removed on recycle; a holder re-bound without recycling stays a
     * single entry since this is a set.
     */
    val boundHolders = HashSet<PageViewHolder>()

    /** The outer pager, for Java callers. */
    @JvmField val viewPager: ViewPager2 = viewPage

    @JvmField var items: ArrayList<InsUpUser>? = null

    /**
     * Returns null when no bound page matches the position or its inner pages are not created; a
     * created tab holder with nothing to show returns an empty set instead.
     */
    fun collectVisibleViews(position: Int): HashSet<DownloadTaskVO>? {
        val item = items?.getOrNull(position)
        // Matched by item, so a position past the list end gives a null item and can only match a
        // holder whose item is still null.
        val holder = boundHolders.find { it.item == item } ?: return null
        val itemAdapter = holder.innerAdapter ?: return null
        val currentIndex = holder.binding.pager.currentItem

        // Inner page 0 is the posts list and any other page the highlights tab; each asks its
        // holders for getDownloadStatus with its own first argument, 1 or 2.
        if (currentIndex == 0) {
            val pageHolder = itemAdapter.firstPageHolder ?: return null
            val viewsSet = HashSet<DownloadTaskVO>()

            pageHolder.adapter.boundHolders.forEach {
                val s = it.getDownloadStatus(1, false)
                s?.let {
                    viewsSet.add(it)
                }
            }

            return viewsSet
        } else {
            val tabHolder = itemAdapter.tabHolder ?: return null
            val viewsSet = HashSet<DownloadTaskVO>()

            val tabItemAdapter = tabHolder.pageAdapter ?: return viewsSet
            val tabIndex = tabHolder.binding.vpPage.currentItem
            val tabItem = tabItemAdapter.items?.getOrNull(tabIndex)
            // The highlight holder is found by matching the item at the inner pager's current
            // index.
            val tabItemHolder = tabItemAdapter.pageHolders.find { it.item == tabItem } ?: return viewsSet
            val timelineHolders = tabItemHolder.loginTimeline.timelineSet

            timelineHolders?.forEach {
                val s = it.getDownloadStatus(2, false)
                s?.let {
                    viewsSet.add(it)
                }
            }

            return viewsSet
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pageHolder = holder as PageViewHolder
        val item = items?.getOrNull(position)

        boundHolders.add(pageHolder)
        item ?: return
        pageHolder.item = item

        pageHolder.innerAdapter?.let {
            it.item = item
            // Holders not yet created are skipped; PagerAdapter gives them the item when they
            // bind.
            it.firstPageHolder?.setUserPage(item)
            it.tabHolder?.setItem(item)
        }

        // Sets the title highlight to the inner pager's current page, which is not changed here.
        pageHolder.updateTabColors(pageHolder.binding.pager.currentItem)
        // Each bind frees resources held by the inner posts page and every highlight page before
        // the login re-check.
        pageHolder.release()

        // 更新状态
        pageHolder.innerAdapter?.let {
            // Not forced: the tab holder updates only if login changed since its last check.
            it.tabHolder?.refreshLogin(false)
            it.firstPageHolder?.checkLoginState(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder =
                PageViewHolder(TabPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        return holder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val pageHolder = holder as PageViewHolder
        super.onViewRecycled(pageHolder)

        // Recycled holders leave the set, so collectVisibleViews no longer finds them.
        boundHolders.remove(pageHolder)
    }

    inner class PageViewHolder(@JvmField val binding: TabPageBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The adapter this holder belongs to, for Java callers. */
        @JvmField val outer: TabPagesAdapter = this@TabPagesAdapter
        @JvmField var item: InsUpUser? = null
        // Whether this page is the one currently shown by the outer pager
        val isInResume: () -> Boolean = { viewPage.currentItem == bindingAdapterPosition }
        /**
         * One inner adapter per page holder, whose pages report resumed only while this page is
         * the outer pager's current one.
         */
        val innerAdapter = PagerAdapter(activity, checkChooseIntercept, chooseChangedListener, isInResume, onSelectionChanged, onUpdated)

        init {
            // Two fixed titles, matching the inner adapter's two pages in order.
            listOf(activity.getString(R.string.personal_tab_posts), activity.getString(R.string.personal_tab_highlights))
                    .forEach {
                        val tabBDing = TabTitleBinding.inflate(LayoutInflater.from(binding.tabLayout.context), null, false)
                        tabBDing.textView.text = it
                        val newTab = binding.tabLayout.newTab()
                        newTab.customView = tabBDing.root
                        binding.tabLayout.addTab(newTab)
                    }

            binding.tabLayout.addOnTabSelectedListener(
                    object : OnTabSelectedAdapter() {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            tab ?: return

                            // 滚动
                            binding.pager.setCurrentItem(tab.position, true)

                            AppLogger.debug(LogMessageLambda(tab, 1))

                            // 回调
                            onSelectionChanged?.invoke()

                            updateTabColors(tab.position)
                        }
                    })

            // Highlights the first title to match the inner pager's starting page.
            updateTabColors(0)

            val pager = binding.pager
            pager.registerOnPageChangeCallback(PageSelectListener())
            pager.isUserInputEnabled = false
            pager.adapter = innerAdapter
        }

        fun release() {
            val holder = innerAdapter.firstPageHolder
            holder?.releaseResources()
            innerAdapter.tabHolder?.pageAdapter?.pageHolders?.forEach {
                it.loginTimeline.releaseResources()
            }
        }

        /**
         * Only the title at currentPosition is set selected; an out-of-range position leaves all
         * unselected.
         */
        fun updateTabColors(currentPosition: Int) {
            AppLogger.debug(TabLogSupplier(currentPosition, this))
            binding.tabLayout.let {
                for (index in 0 until it.tabCount) {
                    val selectedTab = index == currentPosition
                    it.getTabAt(index)?.customView?.let { customViewData ->
                        val titleView = customViewData.findViewById<TextView>(R.id.text_view_2)
                        titleView?.let { titleData -> ViewAnimUtil.setSelected(titleData, selectedTab) }
                    }
                }
            }
        }

        /**
         * Fires onUpdated for inner page changes; title highlights are updated by the tab
         * listener, not here.
         */
        inner class PageSelectListener : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onUpdated?.invoke()
            }
        }
    }
}
