/*
 * Shows the download history for one media type (insType) as a vertical list or a two-column grid,
 * sorted newest-first or largest-first. onCreateView inflates the binding and onViewCreated builds
 * the view state, layout manager and adapter, then hooks up the observers. Every task-list change
 * goes through updateList, which filters and sorts with sortTasks and then hands the result to the
 * adapter. The two observers registered under ObserverRegistry keys 1 and 2, and the forever
 * observer on the active task, are all removed in onDestroy. Setting a ringtone either goes
 * straight through or first shows a reward dialog.
 */
package app.downloads2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import config.visit.DownloadCountRepo
import app.base.BaseFragment
import app.binding.ScrollListBinding
import app.callbacks.ActionLambda
import app.action.DebugLogSupplier
import config.visit.ConfigRepoProvider
import app.advert.AdManager
import app.core.EventTracker
import app.host.DialogHost
import app.download.task.DownloadTasks
import app.downloads.DownloadFlags
import app.downloads.ItemListener
import events.EventBus
import app.immersive.BaseImmersiveActivity
import app.listeners.TaskEventListener
import app.media2.RingtoneRewardCallback
import app.observe.ObserverRegistry
import app.parse.MiscThunk
import app.parse.StartupThunk
import app.reward.RewardAdManager
import callbacks.CallbackHolder
import app.task.UnaryCallback
import app.timeline.task.MediaActionHandler
import app.util.CommonPrefs
import app.util.RingtoneWallpaperHelper
import viewmodel.ViewState
import com.blankj.utilcode.util.SizeUtils
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.view.view.ExtScrollView
import java.util.Observable

/**
 * insType is matched against each task's mediaInfo.type and selects the audio-only padding and
 * title. layoutType gives a linear list for LAYOUT_LIST and a two-column grid for any other value.
 */
class DownloadListFragment(val insType: String, val layoutType: String) : BaseFragment(4) {

    lateinit var binding: ScrollListBinding

    companion object {
        private const val LAYOUT_LIST = "layout_list"
        private const val SORT_BY_TIME = "sort_by_time"
        private const val SORT_BY_SIZE = "sort_by_size"
        private const val LAYOUT_GRID = "layout_grid"

        /** The history pages, by the media type they list. */
        const val KEY_LINK_VIDEO = "video"
        const val KEY_LINK_PHOTO = "photo"
        const val KEY_LINK_AUDIO = "audio"

        /** The page of one media type: audio as a list, photos and videos as a grid. */
        fun newInstance(key: String): DownloadListFragment =
            DownloadListFragment(key, if (key == KEY_LINK_AUDIO) LAYOUT_LIST else LAYOUT_GRID)
    }

    var sortOrder = SORT_BY_TIME

    /**
     * Registered under ObserverRegistry key 1 in onViewCreated and removed in onDestroy;
     * progressObserver is paired with key 2 in the same way.
     */
    val downloadObserver = FragmentUpdateObserver(this)

    val progressObserver = FragmentRefreshObserver(this)

    @JvmField
    var adapter: DownloadListAdapter? = null

    /**
     * Read only when the adapter is built in onViewCreated, so a value set after that never
     * reaches the adapter.
     */
    var insCache: ItemListener? = null

    /**
     * Observes DownloadTasks.activeTask through observeForever, which is not tied to any
     * lifecycle, so onDestroy must remove it or it keeps this fragment reachable.
     */
    val eventListener = TaskEventListener(this, 1)

    /**
     * Registered from a property initializer, so it runs while the fragment is constructed and
     * before it is started, as registerForActivityResult requires; results go to
     * WallpaperResultCallback.
     */
    @JvmField
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WallpaperResultCallback(this))

    /** The live-wallpaper picker launcher (activityLauncher), as the task menu reads it. */
    @JvmField
    val wallpaperLauncher: ActivityResultLauncher<Intent> = activityLauncher

    /**
     * Passed to RingtoneWallpaperHelper when the ringtone is set directly; its results go to
     * SettingsResultCallback.
     */
    @JvmField
    val rewardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModel factory type check
        if (ViewState::class.java.isAssignableFrom(ViewState::class.java)) {
            binding.viewState = ViewState(insType)
            binding.lifecycleOwner = this
            binding.scrollView.setExtScrollChangedListener(GuideScrollListener())

            // dp2px scales by screen density, so at density 3 the 12dp grid padding becomes 36px
            // and the 4dp audio padding becomes 12px.
            val top = if (insType == "audio") {
                SizeUtils.dp2px(4f)
            } else {
                SizeUtils.dp2px(12f)
            }
            binding.rootLayout.setPadding(0, top, 0, 0)
            if (insType == "audio") {
                binding.titleView.text = getString(R.string.history)
            }

            binding.titleView.text
            // With no item animator, notifyItemChanged from refreshTask rebinds a row without the
            // default change animation.
            binding.recyclerView.itemAnimator = null
            val layoutManager = if (layoutType == LAYOUT_LIST) {
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            } else {
                GridLayoutManager(context, 2).apply {
                    spanSizeLookup = DownloadSpanSizeLookup(this@DownloadListFragment)
                }
            }
            binding.recyclerView.layoutManager = layoutManager

            (activity as? BaseImmersiveActivity)?.let { activity ->
                adapter = DownloadListAdapter(
                    owner = activity,
                    insType = insType,
                    layoutType = layoutType,
                    clickListener = UnaryCallback(this, 5),
                    adProvider = MediaActionHandler(1, activity, this),
                    adStateHolder = insCache,
                    actionHandler = DebugLogSupplier(this, 10)
                )
            }

            binding.recyclerView.adapter = adapter

            // Draws the current list at once; the taskList observer below redraws on later changes
            // and stops with the view lifecycle.
            updateList(DownloadTasks.taskList.value)

            ObserverRegistry.observe(1, downloadObserver)
            ObserverRegistry.observe(2, progressObserver)
            DownloadTasks.activeTask.observeForever(eventListener)

            DownloadTasks.taskList.observe(viewLifecycleOwner) { updateList(it) }

            if (insType == "audio") {
                EventTracker.logEvent("ringtone_btn_show", bundleOf("from" to "DownloadList"))
            } else {
                EventTracker.logEvent("wallpaper_btn_show", bundleOf("from" to "DownloadList"))
            }
        } else {
            throw IllegalStateException("Unknown ViewModel class")
        }
    }

    /**
     * Logs guide_scroll each time the scroll view reports an overscroll at its bottom, with no
     * throttling.
     */
    class GuideScrollListener : ExtScrollView.ScrollChangedListener {
        override fun onOverScrolledBottom() {
            EventTracker.logEvent("guide_scroll", Bundle().apply { putString("from", "历史页") })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.scroll_list, container, false)
        return binding.getRoot()
    }

    /**
     * Each key is looked up first because the registry may hold no entry for it; the matching
     * observer is then detached and the entry deleted.
     */
    override fun onDestroy() {
        super.onDestroy()
        val observables = ObserverRegistry.observables
        val statusObservable: Observable? = observables.get(1)
        if (statusObservable != null) {
            statusObservable.deleteObserver(downloadObserver)
            observables.delete(1)
        }
        val progressObservable: Observable? = observables.get(2)
        if (progressObservable != null) {
            progressObservable.deleteObserver(progressObserver)
            observables.delete(2)
        }
        DownloadTasks.activeTask.removeObserver(eventListener)
    }

    /**
     * A null list is ignored, and any exception from sorting or from the adapter is swallowed by
     * runCatching, which leaves the previous display in place. itemCount gets the filtered size: a
     * 5-task list with 3 videos gives 3 on the video page.
     */
    fun updateList(displayList: List<DownloadTaskVO>?) {
        displayList ?: return
        runCatching {
            val tasks = sortTasks(displayList)
            val displayItems = ArrayList(tasks)
            with(binding.viewState) {
                this?.itemCount?.setValue(displayItems.size)
            }
            adapter?.updateList(sortOrder, displayItems)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page always takes the adapter out of edit mode.
        adapter?.setEditMode(false)
    }

    override fun onResume() {
        super.onResume()
        EventBus.post(MiscThunk(9))
    }

    // Clears the new-download badge when the page is shown
    override fun onPageShown() {
        // The callback and the StartupThunk post run only when a new download is flagged, but the
        // counter is zeroed in both the repo's live value and prefs every time the page is shown.
        if (DownloadFlags.hasNewDownload) {
            CallbackHolder.callback?.invoke()
            EventBus.post(StartupThunk(8))
        }
        val badge: DownloadCountRepo = ConfigRepoProvider.getDownloadCountRepo()
        badge.successTimesNew.setValue(0)
        CommonPrefs.putInt2("download_success_times_new", badge.context, false, 0)
    }

    /**
     * Keeps only this page's media type. Items are sorted newest first by timestamp unless
     * sortOrder is SORT_BY_SIZE, in which case the largest totalLength comes first. Timestamps
     * 100, 300 and 200 come out as 300, 200, 100. Any other sortOrder value yields an empty list.
     */
    fun sortTasks(list: List<DownloadTaskVO>): List<DownloadTaskVO> {
        return list.filter {
            it.mediaInfo.type == insType && (sortOrder == SORT_BY_TIME || sortOrder == SORT_BY_SIZE)
        }.let {
            if (sortOrder == SORT_BY_SIZE) {
                it.sortedByDescending { task -> task.mediaInfo.totalLength }
            } else {
                it.sortedByDescending { task -> task.mediaInfo.timestamp }
            }
        }
    }

    fun refreshTask(task: DownloadTaskVO) {
        val tasks = adapter?.displayItems
        // The row is matched with equals against the adapter's items; -1 means the task is not
        // shown, so the method returns, and a null adapter falls back to position 0.
        var position = tasks?.indexOfFirst { it.task == task } ?: 0
        if (position < 0) return

        // A row scrolled off screen has no holder and is skipped. An on-screen TaskViewHolder is
        // updated in place, and any other holder is rebound through notifyItemChanged.
        with(binding.recyclerView.findViewHolderForAdapterPosition(position) ?: return) {
            if (this is TaskViewHolder) {
                updateControls(task, 0L)
            } else {
                adapter?.notifyItemChanged(position)
            }
        }
    }

    /** setAsRingtoneOrWallpaper under the name the settings result calls. */
    fun setAsRingtone(url: String) = setAsRingtoneOrWallpaper(url)

    /**
     * Needs an attached activity. When AdManager intercepts RewardAd, the ringtone is set straight
     * from the URI; otherwise a reward dialog is shown whose RingtoneRewardCallback carries the
     * url.
     */
    fun setAsRingtoneOrWallpaper(url: String) {
        val activity = activity ?: return
        if (AdManager.getAdShowIntercept().isIntercepted(null, "RewardAd")) {
            RingtoneWallpaperHelper.setRingtoneFromUri(Uri.parse(url), activity, rewardLauncher)
        } else {
            val manager = RewardAdManager.getInstance()
            val label = getString(R.string.ringtone)
            getString(R.string.reward_set_ringtone_desc)
            getString(R.string.watch_video_to_unlock)
            val action = manager.createDialog(
                activity, "set", "History", "ringtone", label,
                RingtoneRewardCallback(activity, this, url)
            )

            DialogHost.show(action)
        }
    }
}
