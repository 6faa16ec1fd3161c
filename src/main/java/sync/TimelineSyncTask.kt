/*
 * Deletes each row of the five timeline lists whose in-use flag is still false, using the lists
 * loaded before the rebuild. It relies on the rebuild to have set the flag on every row it kept,
 * as TimelineDataCollector does for data rows and their nodes, so the flags must be set before run
 * is called. Each table's rows go through that table's own DAO delete, one row per call, and one
 * count of all deletions is logged at the end.
 */
package sync

import app.timeline.model.InsTimeline
import app.timeline.model.InsTimelineData
import app.timeline.model.InsTimelineHighlight
import app.timeline.model.InsUpUser
import events.EventBus
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase

/**
 * Runs after InsTimelineDatabase.rebuildTimelines on its executor: every loaded row that the
 * rebuild did not mark in use (expired or orphaned) is deleted from its table.
 */
class TimelineSyncTask(
    private val timelines: List<InsTimeline>,
    private val database: InsTimelineDatabase,
    private val highlights: List<InsTimelineHighlight>,
    private val timelineData: List<InsTimelineData>,
    private val nodes: List<InsTimelineNode>,
    private val users: List<InsUpUser>
) : Runnable {

    override fun run() {
        var removed = 0
        for (timeline in timelines) {
            if (!timeline.inUse) {
                database.timelineDao.delete(timeline)
                removed++
            }
        }
        for (highlight in highlights) {
            if (!highlight.inUse) {
                database.itemDao.delete(highlight)
                removed++
            }
        }
        // A data row survives only if collect reached it. A node survives only if it sits under
        // the sourceUrl of a row that collect reached.
        for (data in timelineData) {
            if (!data.inUse) {
                database.mediaDao.delete(data)
                removed++
            }
        }
        for (node in nodes) {
            if (!node.isUse) {
                database.nodeDao.delete(node)
                removed++
            }
        }
        for (user in users) {
            if (!user.inUse) {
                database.userDao.delete(user)
                removed++
            }
        }
        EventBus.log { "TimelineSyncTask: removed $removed unused rows" }
    }
}
