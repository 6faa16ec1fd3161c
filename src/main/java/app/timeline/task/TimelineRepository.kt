/*
 * Keeps the timeline database and two LiveData streams behind one object that the profile screens
 * call. Timelines are looked up by an id built from the user and the type; they are kept in the
 * database's in-memory map and inserted only once. Users are resolved through AppUtils against the
 * database's activeUsers map. loadTimeline picks a parse task by timeline type, runs it on the IO
 * dispatcher and reports through a callback that wraps the listener, while saves go to the
 * database's executor. Changed entries reach screens through timelineLiveData, and the current
 * user through upUserLiveData.
 */
package app.timeline.task

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common.AppUtils
import app.compat.DispatchRunnable
import app.core.suppliers.AccountManager
import app.db.media.MediaInfo
import events.EventBus
import app.parse.CollectListParseTask
import app.parse.ExploreParseTask
import app.parse.HighlightListLoader
import app.parse.LikeListParseTask
import app.parse.ParseHub
import app.parse.PersonalTimelineParseTask
import app.startup2.IoExecutor
import app.task.CallbackRunnable
import app.timeline.model.InsTimeline
import app.timeline.model.InsTimelineData
import app.timeline.model.InsUpUser
import com.synerix.android.ump.ins.data.InsUserProfile
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase
import kotlinx.coroutines.launch
import androidx.room.Room
import com.synerix.android.appcontext.AppContextHolder

/**
 * insTimelineDatabase is opened when the repository is first reached (its init block), before any
 * method here runs.
 */
object TimelineRepository {
    lateinit var insTimelineDatabase: InsTimelineDatabase

    init {
        // Nothing else opens the timeline database, so it opens with the repository. The profile
        // pages write their timelines from the main thread (obtainTimeline), hence main-thread
        // queries are allowed.
        insTimelineDatabase = Room.databaseBuilder(AppContextHolder.appContext, InsTimelineDatabase::class.java, "ins_timeline")
            .allowMainThreadQueries()
            .build()
    }
    /**
     * Set only by saveUpUser with setValue, so that call has to happen on the main thread.
     */
    val upUserLiveData = MutableLiveData<InsUpUser>()
    /**
     * Fed by updateItem with postValue, so entries can be posted from any thread.
     */
    val timelineLiveData = MutableLiveData<InsTimelineData>()

    /**
     * Returns the same InsTimeline for the same user and type: userUnique "u1" with type 4 gives
     * id "u1_4". The first call creates it, stores it in the map and inserts a row; later calls
     * return the map entry without touching the DAO.
     */
    fun obtainTimeline(type: Int, userUnique: String): InsTimeline {
        val db = insTimelineDatabase
        val id = "${userUnique}_$type"
        val map = db.timelines
        var timeline = map[id]
        if (timeline == null) {
            timeline = InsTimeline(id, userUnique, type, null)
            map[id] = timeline
            db.timelineDao.insert(timeline)
        }
        return timeline
    }

    /**
     * With a null info, every field passed to upsertUser is null.
     */
    fun findUpUser(info: MediaInfo?): InsUpUser? {
        val db = insTimelineDatabase
        return AppUtils.upsertUser(
            db.activeUsers, info?.username, info?.userId, info?.fullName, info?.profilePicUrl
        )
    }

    fun findUserByProfile(profile: InsUserProfile): InsUpUser? {
        val db = insTimelineDatabase
        return AppUtils.userFromProfile(db.activeUsers, profile)
    }

    /**
     * Passes no full name, unlike findUpUser, which takes it from the media info.
     */
    fun findUserByIds(userName: String, userId: String, avatarUrl: String): InsUpUser? {
        val db = insTimelineDatabase
        return AppUtils.upsertUser(db.activeUsers, userName, userId, null, avatarUrl)
    }

    /** The up-user for a profile page (name, id, avatar URL); see [findUserByIds]. */
    fun getUpUser(userName: String, userId: String, profileUrl: String): InsUpUser? =
        findUserByIds(userName, userId, profileUrl)

    /** The up-user for a parsed profile; see [findUserByProfile]. */
    fun getUpUserFromProfile(profile: InsUserProfile): InsUpUser? = findUserByProfile(profile)

    /** The up-user for a profile, or null without a user name; see [findUserByProfile]. */
    fun getUserByProfile(profile: InsUserProfile?): InsUpUser? =
        AppUtils.userFromProfile(insTimelineDatabase.activeUsers, profile)

    /** Observes the timeline entries as they are updated (see [updateItem]). */
    fun observe(owner: LifecycleOwner, observer: Observer<in InsTimelineData>) {
        timelineLiveData.observe(owner, observer)
    }

    /**
     * Observers added through observe are removed when their owner is destroyed; this detaches one
     * earlier.
     */
    fun removeObserver(observer: Observer<in InsTimelineData>) {
        timelineLiveData.removeObserver(observer)
    }

    /** Hands a changed timeline entry (its state or media) to the observers. */
    fun updateItem(insTimelineData: InsTimelineData) {
        // Several posts made before the main thread runs may reach observers as only the last
        // value.
        timelineLiveData.postValue(insTimelineData)
    }

    fun loadTimeline(
        loadListener: TimelineLoadListener,
        insTimeline: InsTimeline,
        refresh: Boolean,
    ) {
        EventBus.traceInfo { "loadTimeline: $insTimeline" }
        // Types 1 to 5 each start one parse task; any other type starts nothing.
        when (insTimeline.type) {
            1 -> {
                val callback = RefreshHighlightTask(loadListener, insTimeline, refresh)
                // ParseHub.init runs on the calling thread before the task is launched; only the
                // highlight list branch (type 2) skips it.
                ParseHub.init()
                IoExecutor.dispatcher.launch {
                    PersonalTimelineParseTask(insTimeline, callback, refresh)()
                }
            }

            2 -> {
                val callback = HighlightListTask(insTimeline, loadListener)
                IoExecutor.dispatcher.launch {
                    HighlightListLoader(insTimeline, callback).load()
                }
            }

            3 -> {
                val callback = SaveListTask(loadListener, insTimeline, refresh)
                ParseHub.init()
                IoExecutor.dispatcher.launch {
                    ExploreParseTask(callback)()
                }
            }

            4 -> {
                // A refresh starts from the first page with a null cursor; otherwise paging
                // resumes from the stored pageCursor.
                val cursor = if (refresh) null else insTimeline.pageCursor
                val callback = SaveHighlightTask(loadListener, insTimeline, refresh)
                ParseHub.init()
                // Liked posts can only be loaded for a signed-in account
                val account = AccountManager.currentAccount
                if (account != null) {
                    IoExecutor.dispatcher.launch {
                        LikeListParseTask(account, cursor, callback)()
                    }
                }
            }

            5 -> {
                val cursor = if (refresh) null else insTimeline.pageCursor
                val callback = SaveHighlightItemTask(loadListener, insTimeline, refresh)
                ParseHub.init()
                IoExecutor.dispatcher.launch {
                    CollectListParseTask(insTimeline, cursor, callback)()
                }
            }
        }
    }

    fun saveTimelineData(insTimelineData: InsTimelineData) {
        val db = insTimelineDatabase
        // The write runs on the database executor rather than on the caller's thread.
        InsTimelineDatabase.executor.execute(
            DispatchRunnable(10, insTimelineData, db)
        )
    }

    fun saveUpUser(insUpUser: InsUpUser) {
        // The LiveData and the in-memory map keyed by user name are updated at once, so lookups
        // see the user before the database write on the executor finishes.
        upUserLiveData.setValue(insUpUser)
        val db = insTimelineDatabase
        db.activeUsers[insUpUser.userName] = insUpUser
        InsTimelineDatabase.executor.execute(
            CallbackRunnable(8, db, insUpUser)
        )
    }
}
