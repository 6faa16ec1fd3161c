package store

import app.timeline.model.InsTimeline

/**
 * Timelines kept only in memory, for loads made without the timeline database (useDatabase false
 * in TimelineRefreshTask / TimelineSaveTask). Keyed by timelineId; a later save replaces the entry.
 */
object TimelineStore {

    private val timelines = LinkedHashMap<String, InsTimeline>()

    @JvmStatic
    fun save(insTimeline: InsTimeline) {
        synchronized(timelines) {
            timelines[insTimeline.timelineId] = insTimeline
        }
    }

    @JvmStatic
    fun get(timelineId: String): InsTimeline? = synchronized(timelines) { timelines[timelineId] }

    @JvmStatic
    fun remove(timelineId: String) {
        synchronized(timelines) {
            timelines.remove(timelineId)
        }
    }
}
