/*
 * Wires the home screen's recent-users grid to the main activity and opens the profile or preview
 * screens from it. The constructor sets up a four-column grid with a divider and registers
 * LiveData observers for ad state, visit flags, the ad callback and the active and completed
 * download tasks. Opening a profile clears the visit flag, both in memory and in prefs, then hands
 * a ProfileTimelineSource to PersonalActivity, which builds its user list when asked. Opening a
 * task filters the download list off the main thread, then starts ZenroToActivity with a
 * PreviewItemsSource set at that task.
 */
package app.home.nav

import androidx.appcompat.widget.Y_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.u_2
import app.actions.ProxyCallHandler
import app.adapter2.SuggestedUsersAdapter
import app.ads.AdViewModel
import app.binding.HomeBannerBaseBinding
import app.callbacks.ClickHandler
import app.callbacks.StateHandler
import app.callbacks2.ListAction
import app.callbacks2.TaskAction
import app.callbacks2.TaskListAction
import app.click.ClickDebouncer
import config.visit.ConfigRepoProvider
import app.data.ContentData
import app.dispatch5.DispatchFunction
import app.download.task.DownloadManager
import app.download.task.DownloadTasks
import app.downloads.MediaDownloader
import app.media2.MediaFileUtils
import app.zenroto.listeners.LoadMoreCallback
import app.zenroto.listeners.ZenroToListener
import app.parse.DispatchThunk
import app.task.AbstractValueList
import personalpage.LoadFactory
import app.task.CallbackDispatcher
import app.task.UnaryCallback
import app.timeline.model.InsUpUser
import app.timeline.task.TimelineRepository
import app.ui.callbacks.ScopedAction
import app.ui.callbacks.ScopedCallback
import app.util.CommonPrefs
import com.synerix.android.ump.ins.data.InsUserProfile
import com.liulishuo.okdownload.StatusUtil
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeNavAssist constructor(
    adViewModel: AdViewModel,
    @JvmField val binding: HomeBannerBaseBinding,
    @JvmField val activity: MainActivity,
    insHomeFragment: HomeFragment
) {
    /**
     * Lazy holder, but init reads its value to attach it to the recent list, so the adapter is
     * built during construction and magicAdapter's cast later sees that same instance.
     */
    val adapter = lazy(DispatchThunk(this, 16))

    /** Set before init, whose observers may call doSortRefresh at once. */
    private val homeViewModel = adViewModel

    @JvmField
    val recentUsersSource = DispatchFunction(this, 8)
    @JvmField
    val followingSource = ListAction(this, 7)
    @JvmField
    val feedSource = ScopedAction(this, 11)
    @JvmField
    val storiesSource = UnaryCallback(this, 9)
    @JvmField
    val highlightsSource = CallbackDispatcher(this, 11)

    init {
        ClickDebouncer.setOnClick(500, ClickHandler(this, 12), binding.ivRecentUser)
        // Observers bound to insHomeFragment are removed when the fragment's lifecycle is
        // destroyed, while the two download-task observers below are bound to the activity and can
        // outlive the fragment.
        adViewModel.adStateLive.observe(insHomeFragment, Observer(ProxyCallHandler(1)::invoke))

        val recentList = binding.recentList
        // post queues the action on the list's message queue, so it runs after init returns rather
        // than during setup.
        recentList.post(Y_2(this, 20))
        recentList.layoutManager = GridLayoutManager(activity, 4)
        recentList.adapter = adapter.value as SuggestedUsersAdapter
        val divider = u_2(activity)
        val drawable = ContextCompat.getDrawable(activity, R.drawable.profile_recent_divider)
        // getDrawable can return null, and the decoration is then added without this drawable
        // being assigned.
        if (drawable != null) {
            divider.a = drawable
        }
        recentList.addItemDecoration(divider)

        ConfigRepoProvider.visits.upVisitLive.observe(
            insHomeFragment, Observer(ScopedCallback(this, 6))
        )

        DownloadTasks.activeTasks.observe(activity, Observer(TaskAction(this, 3)))

        DownloadTasks.completedTasks.observe(activity, Observer(TaskListAction(this, 6)))

        adViewModel.adCallbackLive.observe(insHomeFragment, Observer(StateHandler(this, 9)))

    }

    /** The frequent-users adapter of the recent list (its ad row reloads from the home tab). */
    val magicAdapter: SuggestedUsersAdapter?
        get() = adapter.value as? SuggestedUsersAdapter

    /**
     * Rebuilds the frequent users from the download list (in its order, at most 8) and hands them
     * to the home view model, which fills the list.
     */
    fun doSortRefresh() {
        // Setting LiveData.value is allowed only on the main thread, so this must be called from
        // it.
        homeViewModel.suggestedUsers.value = MediaDownloader.collectUserProfiles()
    }

    fun openProfile(user: InsUserProfile?) {
        val visits = ConfigRepoProvider.visits
        // Both the live flag and the stored pref are cleared, so the upVisitLive observer
        // registered in init sees false now and the pref stays false on later reads.
        visits.upVisitLive.value = false
        CommonPrefs.putBoolean(visits.context, "visit_up_task", false, false)

        // A null user gives a null userName, and ProfileTimelineSource then drops every download
        // whose userName is null.
        val userName = user?.userName
        val loader = ProfileTimelineSource(user, userName)

        PersonalActivity.Launcher.start(activity, loader, "Frequently")
    }

    /** Opens [task] in the preview, with the recent downloads of its kind ([jumpPreviewPage]). */
    fun openTask(task: DownloadTaskVO) = jumpPreviewPage(task)

    /**
     * Returns without opening anything while the task list has no value yet.
     */
    fun jumpPreviewPage(taskVO: DownloadTaskVO) {
        val localTasks = DownloadTasks.taskList.value ?: return

        var filteredTaskList: List<DownloadTaskVO> = localTasks
        // The filter runs on Dispatchers.IO and switches back to Main only to start the activity;
        // lifecycleScope cancels the job if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val isAudioType = taskVO.isAudio()
            // Keep only tasks of the same kind (audio or not) as the opened one,
            // skipping completed tasks whose file is gone.
            filteredTaskList = filteredTaskList.filter {
                // The status check comes first, so the file lookup only happens for completed
                // tasks.
                val completedButFileNotExist =
                    DownloadManager.getStatus(it) == StatusUtil.Status.COMPLETED && MediaFileUtils.isTaskFileMissing(
                        it, activity
                    )
                if (completedButFileNotExist) return@filter false

                // For example, opening an audio task keeps only tasks whose mediaType is "audio",
                // and opening a video keeps every task except audio ones.
                if (isAudioType) {
                    it.mediaInfo.mediaType == "audio"
                } else it.mediaInfo.mediaType != "audio"
            }
            // indexOf uses equality, so if the opened task was itself dropped by the filter the
            // index is -1, which PreviewItemsSource.type turns into 0.
            val currentIndex = filteredTaskList.indexOf(taskVO)
            val source = PreviewItemsSource(filteredTaskList, currentIndex)
            withContext(Dispatchers.Main) {
                ZenroToActivity.Launcher.start(activity, source, "HomeTask")
            }
        }

    }

    /**
     * Builds the profile screen's user list when loadItems is called: the chosen user first, if
     * the repository finds one, then a user for each download that is not "facebook" and belongs
     * to someone else.
     */
    class ProfileTimelineSource(
        val user: InsUserProfile?, val userName: String?
    ) : LoadFactory() {
        override fun loadItems(): ArrayList<InsUpUser?> {
            val list = ArrayList<InsUpUser?>()
            val dbUser = TimelineRepository.getUserByProfile(user)
            if (dbUser != null) {
                list += dbUser
            }
            // With no downloads value the list holds at most the chosen user, and mapNotNull skips
            // downloads the repository cannot match.
            val myDownloads = MediaDownloader.downloadsLive.value
            myDownloads?.filter {
                it.mediaType != "facebook" && it.userName != userName
            }?.mapNotNull {
                TimelineRepository.getUserByProfile(it)
            }?.let {
                list += it
            }
            return list
        }
    }

    /**
     * Preview list fixed at construction, with the position of the opened task.
     */
    class PreviewItemsSource(
        val items: List<DownloadTaskVO>, val index: Int
    ) : AbstractValueList(2) {

        override fun type(): Int {
            // -1 means the opened task is absent, so the preview starts at the first item.
            return if (index == -1) 0 else index
        }

        override fun copyItems(): ArrayList<ContentData> {
            // Wraps each task in ContentData, keeping the order of the filtered list.
            return items.mapTo(ArrayList(items.size)) {
                ContentData(it)
            }
        }

        /**
         * No further items: the list passed in is the whole preview set.
         */
        override fun loadMore(callback: LoadMoreCallback) {}

        override fun visit(visitor: ZenroToListener) {
        }

    }

}
