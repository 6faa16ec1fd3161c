/*
 * Holds one timeline's ids, type and paging cursor, together with the entries and highlights
 * loaded for it, its owner and an in-use flag.
 */
package app.timeline.model

import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

class InsTimeline(
    @JvmField
    val timelineId: String,
    @JvmField
    val userUnique: String,
    @JvmField
    val type: Int,
    @JvmField
    var pageCursor: String?,
){
    /** 是否使用了此对象 */
    var inUse = false
    @JvmField
    var timelineDataList: ArrayList<InsTimelineData>? = null
    var nodeList: ArrayList<InsTimelineHighlight>? = null
    val timelineSet = HashSet<String>()
    var user: InsUpUser? = null

    /** 存在分页游标或类型为 3 时返回 true */
    fun isDownloadable() = pageCursor != null || type == 3

    override fun toString(): String {
        // Logs only the entry list's size, not its contents, and prints null when timelineDataList
        // is unset.
        return "InsTimeline(timelineId='$timelineId', userUnique='$userUnique', type=$type, isUse=$inUse, timelineDataList: ${timelineDataList?.size})"
    }
}
