/*
 * One media item of a post, flagged video or audio, with URLs, id and owner.
 */
package com.synerix.android.ump.ins.data

import androidx.annotation.Keep

@Keep
data class InsPostDataNode(
    var isVideo: Boolean = false,
    var mediaUrl:String? = null,
    var displayUrl:String? = null,
    var itemId:String? = null,
    var owner: InsUserProfile? = null,
    var isAudio:Boolean = false
) {
    /** The same as isVideo. */
    @get:JvmName("videoValue")
    @set:JvmName("videoValue")
    var video: Boolean
        get() = isVideo
        set(value) {
            // Stores into isVideo, so video keeps no state of its own.
            isVideo = value
        }

    /**
     * Prints mediaUrl under the label videoUrl and leaves out isAudio.
     */
    override fun toString(): String {
        return "InsPostDataNode(isVideo=$isVideo, videoUrl=$mediaUrl, displayUrl=$displayUrl, itemId=$itemId, owner=$owner)"
    }
}
