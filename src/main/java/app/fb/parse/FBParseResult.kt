/*
 * Holds the outcome of one parse: the author, the media sets found, the source and a media-type
 * label derived from those sets. setMediaList both stores the sets and computes mediaType, then
 * posts an InsParseLambda of kind 0 on EventBus.dispatcher. hasMedia, isSuccess and isValid all
 * come down to a non-empty mediaList. equals and hashCode compare the five properties by value.
 */
package app.fb.parse

import events.EventBus

class FBParseResult {

    /** A result for the author [userInfo] (may be null), with no media yet. */
    constructor(userInfo: UserInfo?) {
        this.userInfo = userInfo
    }

    /**
     * Leaves every property null, so hasMedia is false until media is set.
     */
    constructor()

    var userInfo: UserInfo? = null

    var mediaList: List<MediaSet>? = null

    // 解析的原始数据地址
    var source: String? = null

    /**
     * Set only by setMediaList; assigning mediaList directly leaves this label unchanged.
     */
    var mediaType: String? = null

    /**
     * A null list and an empty list both give false.
     */
    fun hasMedia(): Boolean = mediaList?.isNotEmpty() == true

    /** A parse succeeded when it found media (the same as hasMedia). */
    fun isSuccess(): Boolean = hasMedia()

    /** A server answer is usable when it has media (the same as hasMedia). */
    fun isValid(): Boolean = hasMedia()

    /**
     * Only photo and video sets decide the label, because AUDIO and OTHER are filtered out. For
     * example, [VIDEO, AUDIO] gives "single_video", [PHOTO, PHOTO] gives "multi_photo" and [PHOTO,
     * VIDEO] gives "photo_and_video". An empty or audio-only list gives "".
     */
    fun setMediaList(mediaList: ArrayList<MediaSet>) {
        this.mediaList = mediaList
        val mediaTypes = mediaList.map { it.type }
        // 判断媒体类型,过滤掉音频
        val realMediaTypes = mediaTypes.filter { it != MediaType.AUDIO && it != MediaType.OTHER }
        mediaType = when (realMediaTypes.size) {
            // With one remaining set, any type other than VIDEO is labelled "single_photo".
            1 -> if (realMediaTypes.firstOrNull() == MediaType.VIDEO) "single_video" else "single_photo"
            in 2..Int.MAX_VALUE -> {
                if (realMediaTypes.any { it == MediaType.PHOTO } && realMediaTypes.any { it == MediaType.VIDEO }) {
                    "photo_and_video"
                } else {
                    if (realMediaTypes.any { it == MediaType.VIDEO }) {
                        "multi_video"
                    } else {
                        "multi_photo"
                    }
                }
            }
            else -> ""
        }
        EventBus.dispatcher.debug("QQQQQ:::")
        // Posted after mediaType is assigned, so a kind-0 lambda that is invoked now reports the
        // new label.
        EventBus.dispatcher.post(InsParseLambda(this, 0))
    }

    var parserType: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FBParseResult) return false

        if (userInfo != other.userInfo) return false
        if (mediaList != other.mediaList) return false
        if (source != other.source) return false
        if (mediaType != other.mediaType) return false
        if (parserType != other.parserType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userInfo?.hashCode() ?: 0
        result = 31 * result + (mediaList?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + (parserType?.hashCode() ?: 0)
        return result
    }

    /**
     * mediaType is left out of this text, although equals compares it.
     */
    override fun toString(): String {
        return "FBParseResult(\n" +
                "userInfo:\n$userInfo, \n" +
                "mediaList:\n$mediaList, \n" +
                "source=$source, " +
                "parserType=$parserType)"
    }


}
