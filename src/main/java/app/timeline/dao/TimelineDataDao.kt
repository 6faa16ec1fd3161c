/*
 * Reads, stores and removes timeline data entries; getAll returns the stored ones as an ArrayList.
 */
package app.timeline.dao

import app.timeline.model.InsTimelineData

/** Room DAO of ins_timeline_data (TimelineDataDaoImpl). */
interface TimelineDataDao {
    fun getAll(): ArrayList<InsTimelineData>

    fun insert(insTimelineData: InsTimelineData)

    fun delete(insTimelineData: InsTimelineData)
}
