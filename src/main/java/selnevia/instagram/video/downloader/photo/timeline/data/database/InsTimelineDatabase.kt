/*
 * A Room database for timelines, highlights, data items, nodes and users, which also keeps maps of
 * the loaded timelines and active users in memory. rebuildTimelines reads all five tables and
 * groups the rows into lookup maps. It attaches highlights, data and users to each timeline, drops
 * timelines that are expired or have no owner, fills the in-memory maps, and queues a
 * TimelineSyncTask. insertTimeline and refreshTimeline change memory at once and queue their
 * writes on the single-thread executor, so database writes run one at a time in the order they
 * were queued. A subclass supplies the DAOs through the abstract provide methods.
 */
package selnevia.instagram.video.downloader.photo.timeline.data.database

import app.core.suppliers.AccountManager
import app.timeline.dao.HighlightDao
import app.timeline.dao.NodeDao
import app.timeline.dao.TimelineDao
import app.timeline.dao.TimelineDataDao
import dao.UserDao
import kotlin.lazy
import events.EventBus
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode
import app.timeline.model.InsTimeline
import app.timeline.model.InsTimelineData
import app.timeline.model.InsTimelineHighlight
import app.timeline.model.InsUpUser
import androidx.room.RoomDatabase
import sync.TimelineDataCollector
import sync.TimelineSyncTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class InsTimelineDatabase : RoomDatabase() {

    /**
     * Each DAO comes from its provide method once, on first access; Kotlin's default lazy is
     * synchronized.
     */
    val timelineDao by lazy {
        provideTimelineDao()
    }

    val itemDao by lazy {
        provideHighlightDao()
    }

    val mediaDao by lazy {
        provideTimelineDataDao()
    }

    val nodeDao by lazy {
        provideNodeDao()
    }

    val userDao by lazy {
        provideUserDao()
    }

    /**
     * Keyed by timelineId; filled by insertTimeline and rebuildTimelines and never cleared here.
     */
    @JvmField
    val timelines = HashMap<String, InsTimeline>()

    /**
     * Keyed by userName; holds only the users that rebuildTimelines marked inUse.
     */
    @JvmField
    val activeUsers = HashMap<String, InsUpUser>()

    fun refreshTimeline(insTimeline: InsTimeline) {

        // The list is captured before the field is nulled, so the later background delete still
        // sees the old items while the in-memory reset takes effect at once.
        val list = insTimeline.timelineDataList

        insTimeline.timelineDataList = null

        insTimeline.pageCursor = null

        insTimeline.timelineSet.clear()

        executor.execute { list?.forEach { mediaDao.delete(it) } }
    }

    /**
     * Keeps [insTimeline] in [timelines] and writes it to ins_timeline on [executor], after any
     * write queued before it.
     */
    fun insertTimeline(insTimeline: InsTimeline) {
        timelines[insTimeline.timelineId] = insTimeline
        executor.execute { timelineDao.insert(insTimeline) }
    }

    fun rebuildTimelines() {

        // All five reads run on the caller's thread, not on the executor.
        val list1 = timelineDao.getAll()
        val list2 = itemDao.getAll()
        val list3 = mediaDao.getAll()
        val list4 = nodeDao.getAll()
        val list5 = userDao.getAll()
        val map1 = HashMap<String, InsUpUser>()

        // When two users share a userName, the later row overwrites the earlier one.
        for (v in list5) {

            map1[v.userName] = v
        }

        val map2 = HashMap<String, ArrayList<InsTimelineData>>()

        for (v in list3) {

            var u = map2[v.timelineId]

            if (u == null) {
                u = ArrayList<InsTimelineData>()
                map2[v.timelineId] = u
            }

            u.add(v)
        }

        val map3 = HashMap<String, ArrayList<InsTimelineHighlight>>()

        for (v in list2) {

            var u = map3[v.timelineId]

            if (u == null) {
                u = ArrayList<InsTimelineHighlight>()
                map3[v.timelineId] = u
            }

            u.add(v)
        }

        val map4 = HashMap<String, ArrayList<InsTimelineNode>>()

        // Nodes are grouped by dataSourceUrl, not by timeline id.
        for (v in list4) {

            var u = map4[v.dataSourceUrl]

            if (u == null) {
                u = ArrayList<InsTimelineNode>()
                map4[v.dataSourceUrl] = u
            }

            u.add(v)
        }

        for (insTimeline in list1) {

            val tId = insTimeline.timelineId
            val tIdSet = insTimeline.timelineSet

            // type 2 holds highlights, each with its own data list
            if (insTimeline.type == 2) {

                val v = ArrayList<InsTimelineHighlight>()

                val u = map3[tId]

                if (u != null) {

                    for (insTimelineHighlight in u) {

                        // This marks the highlight in use, and also its user when one is found by
                        // upUsername; with no match, highlight.user stays unset.
                        insTimelineHighlight.inUse = true

                        tIdSet.add(insTimelineHighlight.highlightId)

                        v.add(insTimelineHighlight)

                        map1[insTimelineHighlight.upUsername]?.let {
                            it.inUse = true
                            insTimelineHighlight.user = it
                        }

                        insTimelineHighlight.timelineDataList = TimelineDataCollector.collect(
                            map2,
                            insTimelineHighlight.highlightId,
                            map4,
                            insTimelineHighlight.timelineSet,
                            map1,
                            insTimeline
                        )
                    }
                }

                // nodeList is replaced even when there are no highlights, and then it is an empty
                // list.
                insTimeline.nodeList = v
            } else {

                insTimeline.timelineDataList = TimelineDataCollector.collect(map2, tId, map4, tIdSet, map1, insTimeline)
            }
        }

        val list6 = AccountManager.accountDao.getAccounts()

        var list: ArrayList<InsTimeline> = ArrayList()

        for (insTimeline in list1) {

            var flag = false

            val startTime = System.currentTimeMillis()

            val dataList = insTimeline.timelineDataList

            if (dataList != null) {
                for (insTimelineData in dataList) {

                    // Example: startTime 100,000,000 and fileSize 10,000,000 give 90,000,000,
                    // which is more than 86,400,000 (24 hours in ms), so the timeline is flagged
                    // and skipped.
                    if (startTime - insTimelineData.fileSize > 24 * 60 * 60 * 1000L) {

                        flag = true

                        break
                    }
                }
            }

            val highlightList = insTimeline.nodeList

            // Highlight data is scanned only when the timeline's own data was not already flagged,
            // and the scan stops at the first match.
            if (!flag && highlightList != null) {
                for (insTimelineNode in highlightList) {

                    val nodeDataList = insTimelineNode.timelineDataList ?: continue

                    for (insTimelineData in nodeDataList) {

                        if (startTime - insTimelineData.fileSize > 24 * 60 * 60 * 1000L) {

                            flag = true

                            break
                        }
                    }

                    if (flag) break
                }
            }

            EventBus.log { "expired: $flag" }

            if (flag) continue

            val timelineType = insTimeline.type

            // A type outside 1 to 5 matches no branch, so that timeline is not kept.
            when (timelineType) {
                1,
                2 -> {

                    // A timeline whose userUnique matches no user's userName is dropped.
                    val user_ = map1[insTimeline.userUnique] ?: continue

                    user_.inUse = true

                    insTimeline.user = user_

                    insTimeline.inUse = true

                    list.add(insTimeline)
                }
                3,
                4,
                5 -> {

                    // Types 3 to 5 are kept only when some stored account's userId equals
                    // userUnique.
                    list6.firstOrNull {

                        it.userId == insTimeline.userUnique
                    } ?: continue

                    insTimeline.inUse = true

                    list.add(insTimeline)
                }
            }
        }

        // Entries already in timelines for ids not in this list remain from earlier calls.
        for (i in list) {

            timelines[i.timelineId] = i
        }

        for (i in list5) {

            if (i.inUse) {
                activeUsers[i.userName] = i
            }
        }

        EventBus.log { "timelines: ${list1.size}" }
        EventBus.log { "highlights: ${list2.size}" }
        EventBus.log { "timelineData: ${list3.size}" }
        EventBus.log { "nodes: ${list4.size}" }
        EventBus.log { "users: ${list5.size}" }

        // The sync task runs after any writes queued earlier, and it receives every row that was
        // read, including those of dropped timelines.
        executor.execute(TimelineSyncTask(list1, this, list2, list3, list4, list5))
    }

    abstract fun provideTimelineDao(): TimelineDao

    abstract fun provideTimelineDataDao(): TimelineDataDao

    abstract fun provideHighlightDao(): HighlightDao

    abstract fun provideNodeDao(): NodeDao

    abstract fun provideUserDao(): UserDao

    companion object {
        /** The companion itself, as Java callers reach it (InsTimelineDatabase.companion). */
        @JvmField
        val companion: Companion = this


        /**
         * Shared by all instances, with a single worker thread, so queued tasks never run at the
         * same time.
         */
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
