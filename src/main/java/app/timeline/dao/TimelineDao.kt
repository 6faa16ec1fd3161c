package app.timeline.dao

import app.timeline.model.InsTimeline

/** Room DAO of ins_timeline (TimelineDaoImpl). */
interface TimelineDao {
    fun getAll(): ArrayList<InsTimeline>

    fun insert(insTimeline: InsTimeline)

    fun delete(insTimeline: InsTimeline)
}
