/*
 * Holds one highlight's id, parent timeline id, name, cover url and owner name, with its loaded
 * entries, a string set and an in-use flag.
 */
package app.timeline.model

class InsTimelineHighlight(
    @JvmField
    val highlightId: String,
    @JvmField
    val timelineId: String,
    @JvmField
    val highlightName: String?,
    @JvmField
    val headUrl: String?,
    @JvmField
    val upUsername: String,
){
    /** 是否使用了此对象 */
    var inUse = false
    var user: InsUpUser? = null

    @JvmField
    var timelineDataList: ArrayList<InsTimelineData>? = null
    val timelineSet = HashSet<String>()

    override fun toString(): String {
        // The user part goes through InsUpUser.toString, which prints only that user's in-use
        // flag.
        return "InsTimelineHighlight(highlightId='$highlightId', timelineId='$timelineId', highlightName=$highlightName, headUrl=$headUrl, upUsername='$upUsername', isUse=$inUse, insUpUser=$user, timelineDataList=${timelineDataList?.size}, timelineListSet=${timelineSet})"
    }
}
