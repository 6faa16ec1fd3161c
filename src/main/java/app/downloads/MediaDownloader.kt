/*
 * Derives download-list state from DownloadTasks.taskList and decides whether a URL was already
 * downloaded. It matches the URL against each task's media info and, only when the in-memory list
 * is null or empty, against the link rows in the media database. It also builds a capped list of
 * user profiles from the tasks. Interstitials are gated on ConnectionState.active, a remote-config
 * flag and the ad unit id; a new PendingInterstitial replaces any pending one and takes whatever
 * activeRequest holds at that moment. So setActiveRequest must run first for an interstitial to
 * carry a given registry. Most steps also post events to the event bus.
 */
package app.downloads

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.map
import androidx.lifecycle.Observer
import ad.event.AdEventReporter
import app.actions.ServiceValueSupplier
import app.advert.AdManager
import app.core.EventTracker
import app.core.FilePathUtils
import app.core.LinkPatterns
import app.db.media.MediaInfo
import app.dispatch2.MiscSupplier
import app.download.task.DownloadManager
import app.download.task.DownloadTasks
import app.factory.ServiceFactory
import app.immersive.DestroyListenerRegistry
import app.media2.MediaFileUtils
import app.parse.CaseFunction0
import app.parse.DispatchThunk
import app.parse2.MultiActionTask
import app.task.ActionCallback
import app.util.CommonPrefs
import app.util.RemoteConfig
import callbacks.CallbackHolder
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.synerix.android.ump.ins.data.InsUserProfile
import com.liulishuo.okdownload.StatusUtil
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.app.App
import interstitial.PendingInterstitial
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref
import purchase.ProfileMapper

object MediaDownloader {

    /**
     * RewardState recomputes this value from the task list each time the list changes, and only
     * while the mapped LiveData is observed.
     */
    @JvmField
    val downloadsLiveData = DownloadTasks.taskList.map(
        RewardState()
    )

    /**
     * ProfileMapper(2) recomputes this value from the task list on each change, and only while the
     * mapped LiveData is observed.
     */
    @JvmField
    val profilesLiveData = DownloadTasks.taskList.map(
        ProfileMapper(2)
    )

    /**
     * The supplier runs once, on first access; isFeatureEnabled casts the result to Boolean, so
     * any other result type throws there.
     */
    @JvmField
    val featureFlag = lazy(ServiceValueSupplier(9))

    /**
     * Only when true does showInterstitial read the "is_hide_interstitial_first" remote flag.
     */
    @JvmField
    var adsEnabled = false

    /**
     * The interstitial most recently queued by showInterstitial; the next call dismisses its
     * dialog and cancels its dismissTask before replacing it.
     */
    @JvmField
    var activeInterstitial: PendingInterstitial? = null

    /**
     * Written by setActiveRequest and passed into each new PendingInterstitial.
     */
    @JvmField
    var activeRequest: DestroyListenerRegistry? = null

    /** The registry of the current request (activeRequest), under the name other callers read. */
    val destroyListenerRegistry: DestroyListenerRegistry?
        get() = activeRequest

    /**
     * Every profile that collectUserProfiles accepts adds its user name here, including profiles
     * past the cap of eight; a null user name adds an empty string, and nothing in this object
     * clears the set.
     */
    @JvmField
    val seenUserNames = HashSet<String>()

    /**
     * Returns the first task in list order that matchesMediaUrl accepts, or null when the task
     * list has no value.
     */
    @JvmStatic
    fun findDownloadByUrl(url: String): DownloadTaskVO? {
        val tasks = DownloadTasks.taskList.value ?: return null
        return tasks.toList().firstOrNull { task ->
            matchesMediaUrl(url, task.mediaInfo)
        }
    }

    // Cuts off everything from the "_synerix#" marker on, if present
    fun stripUrlSuffix(sourceUrl: String): String {
        val suffixIndex = sourceUrl.indexOf("_synerix#")
        // An index of -1 means no marker, and the url comes back unchanged; "abc_synerix#1" would
        // give "abc".
        return if (suffixIndex != -1) sourceUrl.substring(0, suffixIndex) else sourceUrl
    }

    /** The source URL without the "_synerix#" suffix, as [stripUrlSuffix] gives it. */
    @JvmStatic
    fun cleanUrl(sourceUrl: String): String = stripUrlSuffix(sourceUrl)

    /**
     * A PENDING status becomes UNKNOWN when the task, or its downloadContext, is null, so a task
     * with no download context is not reported as queued.
     */
    fun getDownloadStatus(task: DownloadTaskVO?, context: Context): StatusUtil.Status {
        val status = DownloadManager.Companion2.getTaskStatus(task)
        return if (status == StatusUtil.Status.PENDING && task?.downloadContext == null) {
            StatusUtil.Status.UNKNOWN
        } else {
            status
        }
    }

    /**
     * Walks the tasks in order and returns at most eight profiles. With user names "a", "a", "b",
     * it returns two profiles, because the second "a" falls to the full-name branch and is skipped
     * unless that branch's own conditions hold.
     */
    fun collectUserProfiles(): ArrayList<InsUserProfile> {
        val profiles = ArrayList<InsUserProfile>()
        DownloadTasks.taskList.value?.forEach { task ->
            val username = task.mediaInfo.username
            val fullName = task.mediaInfo.fullName
            val isFacebook = task.mediaInfo.mediaUrl == "facebook"
            val mediaId = task.mediaInfo.mediaId
            var shouldSkip = false

            // A new user name always adds a profile; otherwise only a new Facebook full name with a jump url does
            if (username == null || username.length <= 0 || profiles.any { it.userName == username }) {
                // The full-name fallback needs a non-empty full name, a mediaUrl of "facebook" and
                // a non-empty mediaId, and that mediaId becomes the profile's jumpUrl.
                if (fullName == null || fullName.length <= 0 || !isFacebook || mediaId == null || mediaId.length <= 0) {
                    shouldSkip = true
                } else if (profiles.any { it.fullName == fullName }) {
                    shouldSkip = true
                }
            }
            if (!shouldSkip) {
                val info = InsUserProfile()
                info.profilePicUrl = task.mediaInfo.profilePicUrl
                info.ownerId = task.mediaInfo.userId
                info.userName = task.mediaInfo.username
                info.fullName = task.mediaInfo.fullName
                info.mediaType = task.mediaInfo.mediaUrl
                info.jumpUrl = task.mediaInfo.mediaId
                // The cap limits only the returned list. Once it holds eight, repeats are checked
                // against those eight alone, so later tasks are still accepted into seenUserNames.
                if (profiles.size < 8) {
                    profiles.add(info)
                }
                val trackKey = task.mediaInfo.username ?: ""
                seenUserNames.add(trackKey)
            }
        }
        return profiles
    }

    /**
     * Matches on file name, not on the full URL. A task counts when the first of its links with
     * the same file name has a localFilePath that MediaFileUtils.fileExists reports present.
     * Returns false when the task list has no value.
     */
    fun openIfDownloaded(context: Context, url: String): Boolean {
        val fileName = FilePathUtils.getFileName(url)
        val match = DownloadTasks.taskList.value?.let { tasks ->
            tasks.toList().firstOrNull { task ->
                val fileExists = Ref.BooleanRef()
                for (link in task.linkInfoList) {
                    if (TextUtils.equals(FilePathUtils.getFileName(link.url), fileName)) {
                        fileExists.element = MediaFileUtils.fileExists(context, link.localFilePath)
                        events.EventBus.post(DispatchThunk(fileExists, 8))
                        break
                    }
                }
                fileExists.element
            }
        }
        return match != null
    }

    /**
     * The database is read only when the in-memory list is null or empty. A non-empty list with no
     * match returns false without touching the database.
     */
    @JvmStatic
    fun isAlreadyDownloaded(url: String): Boolean {
        if (findDownloadByUrl(url) != null) {
            return true
        }
        val tasks = DownloadTasks.taskList.value
        if (!tasks.isNullOrEmpty()) {
            return false
        }
        // App.instance!! throws if the application instance is not set.
        val db = MediaInfoDatabase2.getInstance(App.instance!!)
        val links = db.linkInfoDao().getAll()
        for (link in links) {
            if (matchesMediaUrl(url, link)) {
                // On a database hit, an ActionCallback carrying the matching link and the URL is
                // posted before returning true.
                events.EventBus.post(ActionCallback(3, link, url))
                return true
            }
        }
        return false
    }

    /**
     * Only media whose from value is 0, 2, 3 or 4 can match. A match is plain equality with
     * source, or equality after both sides pass through LinkPatterns.normalizeUrl.
     */
    fun matchesMediaUrl(url: String, mediaInfo: MediaInfo): Boolean {
        val fromValue = mediaInfo.from
        if (fromValue == 0 || fromValue == 2 || fromValue == 3 || fromValue == 4) {
            val postPattern = LinkPatterns.postPattern
            if (url == mediaInfo.source || LinkPatterns.normalizeUrl(url) == LinkPatterns.normalizeUrl(mediaInfo.source)) {
                return true
            }
        }
        return false
    }

    /**
     * The first call triggers featureFlag's lazy supplier.
     */
    fun isFeatureEnabled(): Boolean {
        return featureFlag.value as Boolean
    }

    /**
     * Logs at most once per key: the stored flag starts false and is set true before logging, so
     * later calls see true and skip. Nothing happens when App.instance is null.
     */
    fun trackAdEvent(key: String, eventName: String, bundle: Bundle?) {
        val app = App.instance
        if (app != null) {
            val dateFormat = CommonPrefs.DATE_FORMAT
            val flag = CommonPrefs.getCommonBoolean(app, key, false)
            if (!flag) {
                CommonPrefs.putBoolean2(app, key, true, false)
                val logger = EventTracker
                EventTracker.logEvent(eventName, bundle)
            }
        }
    }

    /**
     * Either fails at once by passing false to both callbacks, or queues a PendingInterstitial
     * that holds them. Skip reasons are an empty ad unit id, ConnectionState.active, and the
     * remote flag when adsEnabled.
     */
    @JvmStatic
    fun showInterstitial(
        adUnitId: String,
        source: String,
        onShow: ((Boolean) -> Unit)?,
        onSkip: ((Boolean) -> Unit)?
    ) {
        val eventBus = events.EventBus.instance
        eventBus.post(AdUnitThunk(adUnitId, 0))

        // These steps run before the skip check below, so every call made while active runs them
        // and is then skipped.
        if (ConnectionState.active) {
            CallbackHolder.callback?.invoke()
            eventBus.post(CaseFunction0(8))
        }

        var canShow = true
        if (adsEnabled) {
            val enabled = RemoteConfig.getInstance().isEnabled("is_hide_interstitial_first")
            canShow = !enabled
        }

        // Traced: adUnitId "x", source "InterstitialBack", active false and AdManager.testMode
        // false make this true, and both callbacks receive false.
        if (adUnitId.length == 0 || ConnectionState.active || (source == "InterstitialBack" && (ConnectionState.active || !AdManager.testMode))) {
            eventBus.post(MiscSupplier(7))
            canShow = false
        }

        if (!canShow) {
            onShow?.invoke(false)
            onSkip?.invoke(false)
            return
        }

        eventBus.post(ServiceFactory(11))

        // Only one interstitial is pending at a time. The old one's dialog is dismissed, its
        // dismissTask is removed from the main handler and AdEventReporter.pendingCallback is
        // cleared, but its callbacks are not invoked.
        val existing = activeInterstitial
        if (existing != null) {
            existing.dialog?.dismissDialog()
            val runnable = existing.dismissTask
            App.mainHandler.removeCallbacks(runnable)
            AdEventReporter.pendingCallback = null
        }
        activeInterstitial = PendingInterstitial(adUnitId, source, activeRequest, onShow, onSkip)
    }

    /**
     * The MultiActionTask is posted before the field changes, and interstitials queued afterwards
     * carry this registry.
     */
    fun setActiveRequest(registry: DestroyListenerRegistry) {
        events.EventBus.post(MultiActionTask(registry, 11))
        activeRequest = registry
    }

    /**
     * Equality and hash follow the wrapped ChangeHandler, so two adapters around the same handler
     * are equal. Collections that compare observers by equality therefore treat them as one.
     */
    class ObserverAdapter(val delegate: ChangeHandler) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = delegate

        override fun onChanged(value: Any?) {
            delegate.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return delegate == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int = delegate.hashCode()
    }
}
