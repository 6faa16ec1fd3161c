package app.task

import app.timeline.dao.NodeDao
import app.timeline.dao.TimelineDataDao
import dao.UserDao
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase

/*
 * The names the task runnables read on the timeline database in the form they call them, each
 * pointing at the database's own lazily made DAO.
 */

/** The DAO of the timeline users (see [InsTimelineDatabase.userDao]). */
internal val InsTimelineDatabase.upUserDao: Lazy<UserDao>
    get() = lazyOf(userDao)

/** The DAO of the timeline data rows (see [InsTimelineDatabase.mediaDao]). */
internal val InsTimelineDatabase.timelineData: Lazy<TimelineDataDao>
    get() = lazyOf(mediaDao)

/** The DAO of the timeline nodes (see [InsTimelineDatabase.nodeDao]). */
internal val InsTimelineDatabase.timelineNode: Lazy<NodeDao>
    get() = lazyOf(nodeDao)
