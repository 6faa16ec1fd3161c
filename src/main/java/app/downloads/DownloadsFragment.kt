/*
 * Hosts three download lists (video, photo, audio) in a ViewPager2 with a custom-view tab row. It
 * keeps pager, tabs, the static current media type and list edit modes in step. onViewCreated must
 * run first: it builds tabs, attaches adapter and page listener, restores the saved sort and picks
 * the start page. Tab taps go through TabSelectedListener to the pager and return via
 * pageChangeListener.
 */
package app.downloads

import kotlin.collections.firstOrNull
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.advert.AdManager
import app.base.BaseFragment
import app.binding.BannerTabPagerBinding
import app.binding.SingleTextAltBaseBinding
import app.dialog.MessageDialog2
import app.download.task.DownloadTasks
import events.EventBus
import app.immersive.HostActivity
import com.synerix.android.basead3.ad.banner.BannerAdContainer
import app.parse.MiscThunk
import app.util.CommonPrefs
import app.viewanim.ViewAnimUtil
import app.viewmodel.DownloadsViewModel
import app.downloads2.DownloadListFragment
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper

class DownloadsFragment : BaseFragment(4) {
    /**
     * Starts at -1 so the first onPageSelected, even for page 0, runs the full update.
     */
    private var currentPage = -1
    var pageCallback: ((Int) -> Unit)? = null

    companion object {
        /**
         * Lives in the companion, so the last page type outlives this fragment and sets the start
         * page of the next one.
         */
        var currentMediaType: String? = null
        const val SORT_BY_TIME = "sort_by_time"
        const val DEFAULT_SORT = SORT_BY_TIME
    }

    var loadingDialog: MessageDialog2? = null

    lateinit var binding: BannerTabPagerBinding

    lateinit var mSortBy: String

    /**
     * Relies on pager positions matching the order of fragments; reads binding, so valid only
     * after onCreateView.
     */
    val currentFragment: DownloadListFragment
        get() {
            val index = binding.pager.currentItem
            return fragments[index]
        }

    private val tabTitles by lazy {
        listOf(
            getString(R.string.downloads_tab_video),
            getString(R.string.downloads_tab_photo),
            getString(R.string.downloads_tab_audio)
        )
    }

    /**
     * Order video, photo, audio must match tabTitles and the position-to-type mappings here and in
     * TabSelectedListener.
     */
    val fragments: List<DownloadListFragment> by lazy {
        listOf(
            DownloadListFragment.KEY_LINK_VIDEO,
            DownloadListFragment.KEY_LINK_PHOTO,
            DownloadListFragment.KEY_LINK_AUDIO
        ).map { DownloadListFragment.newInstance(it) }
    }

    private val itemListener = ItemListener(this)

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The event is posted even when the position repeats; everything after runs only on a
            // real change.
            EventBus.post(PageSelectedEvent(this@DownloadsFragment, position))
            if (currentPage == position) return
            binding.tabLayout.getTabAt(position)?.select()
            currentPage = position
            currentMediaType = when (position) {
                1 -> "photo"
                2 -> "audio"
                else -> "video"
            }
            // If the new page isn't in edit mode, selection listeners are told nothing is
            // selected; all lists then leave edit mode regardless.
            val edit = currentFragment.adapter?.editMode ?: false
            if (!edit) onSelectionChanged?.invoke(false)
            fragments.forEach {
                val adapter = it.adapter
                if (adapter?.editMode ?: false) {
                    adapter?.setEditMode(false)
                }
            }
            // Restyles every tab label, marking only the one at currentPage as selected.
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.main_tab_tv)
                if (tab != null) {
                    ViewAnimUtil.setSelectedStyle(tab, i == currentPage)
                }
            }
            pageCallback?.invoke(0)
        }
    }

    private val adapter: TabPagerAdapter
        // viewLifecycleOwner is available only once a view exists, so each access must come after
        // onCreateView; every access builds an adapter bound to the current view lifecycle.
        get() = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

    var onSelectionChanged: ((Boolean) -> Unit)? = null

    /** Applies [sortBy] ("sort_by_time" or "sort_by_size") to every list ([updateSortBy]). */
    fun setSortOrder(sortBy: String) = updateSortBy(sortBy)

    /**
     * Sets each list's and adapter's sort order, reloads from the current task list, then saves
     * the choice under user_setting_sort_type; does nothing without an activity.
     */
    fun updateSortBy(sortBy: String) {
        if (activity == null) return

        this@DownloadsFragment.mSortBy = sortBy
        fragments.forEach {
            it.sortOrder = this@DownloadsFragment.mSortBy
            it.adapter?.sortOrder = this@DownloadsFragment.mSortBy
            it.updateList(DownloadTasks.taskList.value)
        }

        context?.let { safeContext ->
            CommonPrefs.putString2(safeContext, "user_setting_sort_type", sortBy)
        }
    }

    /**
     * Clears selection and turns off edit mode on every list; skipped when detached.
     */
    fun stopPlaying() {
        if (!isAdded || activity == null) return
        onSelectionChanged?.invoke(false)

        fragments.forEach {
            it.adapter?.setEditMode(false)
        }
    }

    /**
     * Destroys the banner when a connection is active or testMode is off; it is shown only with no
     * active connection while testMode is on.
     */
    fun loadBanner() {
        val activeConnection = ConnectionState.active
        if (activeConnection || !AdManager.testMode) {
            binding.adContainer.destroy()
        } else {
            BannerAdContainer.showSafely(binding.adContainer, AdvertHelper.addLoader, "BannerDownload")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BannerTabPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dismisses any loading dialog left by a batch delete.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
    }

    /**
     * Leaving the screen ends edit mode on all lists.
     */
    override fun onPause() {
        super.onPause()
        stopPlaying()
    }

    /**
     * Re-attaches the host activity and refreshes the banner on every resume.
     */
    override fun onResume() {
        super.onResume()
        EventBus.post(MiscThunk(9))

        DownloadsHost.attach(activity as? HostActivity)

        loadBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewModelProvider(this)[DownloadsViewModel::class.java]
        binding.lifecycleOwner = this
        pageCallback?.invoke(0)

        val tabLayout = binding.tabLayout
        tabTitles.forEach { tabTitle ->
            val tab = tabLayout.newTab()
            val inflate = SingleTextAltBaseBinding.inflate(this@DownloadsFragment.layoutInflater, null, false)
            inflate.textView.text = tabTitle
            tab.customView = inflate.root
            tabLayout.addTab(tab)
        }
        tabLayout.addOnTabSelectedListener(TabSelectedListener(this@DownloadsFragment))
        // Tabs exist before the pager is wired, and pageChangeListener is registered before
        // setCurrentItem below so the start page runs through it.
        with(binding.pager) {
            // With state saving off, the pager restores no position; the start page comes from
            // currentMediaType below.
            isSaveEnabled = false
            adapter = this@DownloadsFragment.adapter
            registerOnPageChangeCallback(pageChangeListener)
        }

        // Each list's insCache is set to the one shared itemListener.
        fragments.forEach { fragment ->
            fragment.insCache = itemListener
        }
        // Saved sort falls back to time sorting; updateSortBy then reapplies it, reloads the lists
        // and writes it back.
        mSortBy = context?.let { CommonPrefs.getString2(it, "user_setting_sort_type", DEFAULT_SORT) } ?: DEFAULT_SORT
        fragments.forEach {
            it.sortOrder = mSortBy
        }
        updateSortBy(mSortBy)

        // Type is reset from the first task, or video, when none is stored or on the first view
        // creation (isLoaded false); e.g. a first task of type photo opens page 1.
        if (currentMediaType == null || !DownloadTasks.isLoaded) {
            currentMediaType = DownloadTasks.taskList.value?.firstOrNull()?.mediaInfo?.type
                ?: "video"
        }

        when (currentMediaType) {
            "audio" -> binding.pager.setCurrentItem(2, false)
            "photo" -> binding.pager.setCurrentItem(1, false)
            else -> binding.pager.setCurrentItem(0, false)
        }
        // Marks that a start page was chosen, so later views keep the stored type.
        DownloadTasks.isLoaded = true
    }

    /**
     * Serves the same cached fragment instances for each position instead of building new ones.
     */
    inner class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
