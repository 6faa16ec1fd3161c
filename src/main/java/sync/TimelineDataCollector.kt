package sync

import app.timeline.model.InsTimeline
import app.timeline.model.InsTimelineData
import app.timeline.model.InsUpUser
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

/**
 * Joins the stored rows of one timeline (or highlight) while InsTimelineDatabase rebuilds it.
 */
object TimelineDataCollector {

    /**
     * The data rows stored under [id], each marked in use, with its nodes (keyed by the row's
     * sourceUrl) and the timeline owner's user attached; every sourceUrl goes into [sourceUrls].
     * Returns null when no row belongs to [id].
     */
    fun collect(
        dataById: HashMap<String, ArrayList<InsTimelineData>>,
        id: String,
        nodesBySource: HashMap<String, ArrayList<InsTimelineNode>>,
        sourceUrls: HashSet<String>,
        users: HashMap<String, InsUpUser>,
        insTimeline: InsTimeline
    ): ArrayList<InsTimelineData>? {
        val rows = dataById[id] ?: return null
        val list = ArrayList<InsTimelineData>(rows.size)
        for (data in rows) {
            data.inUse = true
            sourceUrls.add(data.sourceUrl)
            nodesBySource[data.sourceUrl]?.let { nodes ->
                for (node in nodes) {
                    node.isUse = true
                }
                data.nodes = nodes
            }
            users[insTimeline.userUnique]?.let { data.user = it }
            list.add(data)
        }
        return list
    }
}
