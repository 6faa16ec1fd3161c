package app.timeline.dao

import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

/** Room DAO of ins_timeline_node (NodeDaoImpl). */
interface NodeDao {
    fun getAll(): ArrayList<InsTimelineNode>

    /** Stores every node of the list in one transaction. */
    fun insertAll(list: ArrayList<InsTimelineNode>)

    fun insert(insTimelineNode: InsTimelineNode)

    fun delete(insTimelineNode: InsTimelineNode)
}
