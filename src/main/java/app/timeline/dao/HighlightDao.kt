/*
 * Reads, stores and removes highlight rows; getAll hands back the stored highlights as an
 * ArrayList.
 */
package app.timeline.dao

import app.timeline.model.InsTimelineHighlight

/** Room DAO of ins_timeline_highlight (HighlightDaoImpl). */
interface HighlightDao {
    fun getAll(): ArrayList<InsTimelineHighlight>

    fun insert(insTimelineHighlight: InsTimelineHighlight)

    fun delete(insTimelineHighlight: InsTimelineHighlight)
}
