/*
 * Holds one timeline media item: its url, the dataSourceUrl it is grouped under, a numeric media
 * type, an optional id and an isUse flag.
 */
package selnevia.instagram.video.downloader.photo.timeline.data.bean

import androidx.annotation.Keep

@Keep
class InsTimelineNode(

    var url: String, val dataSourceUrl: String,
    var mediaType: Int,
    var insId: String? = null
) {

    var isUse = false

    fun isVideo(): Boolean {
        // media type 2 marks a video
        return mediaType == 2
    }

    override fun toString(): String {
        return "InsTimelineNode(isUse=${isUse})"
    }
}
