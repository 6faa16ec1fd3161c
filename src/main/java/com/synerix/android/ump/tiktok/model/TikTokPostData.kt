/*
 * Holds one parsed post as mutable fields: video, image and music URLs, author and text details,
 * parse metadata and a list of video variants. findFHDParseVideo compares that variant list
 * against the post's own width and height. isMediaValid and getMediaDetail read the URL, image and
 * header fields to judge and summarise the media. fillBasicInfoIfEmpty merges descriptive fields
 * from a second instance, and the two string methods render the fields as text.
 */
package com.synerix.android.ump.tiktok.model

import androidx.annotation.Keep

import events.EventBus

@Keep
class TikTokPostData {

    var mediaType: String? = null
    var videoId: String? = null
    var waterMarkVideoUrl: String? = null
    var noWaterMarkerVideoUrl: String? = null
    var musicUrl: String? = null
    var musicName: String? = null
    var musicAuthor: String? = null
    var musicCover: String? = null
    var coverUrl: String? = null
    var authorUId: String? = null
    var identityId: String? = null
    var authorCoverUrl: String? = null
    var text: String? = null
    var authorNickName: String? = null
    /**
     * Defaults to "client". isMediaValid skips its header checks only when this equals "spider".
     */
    var parseSource: String? = "client"
    var spiderSource: String? = null
    var duration: Int? = 0
    var parseDuration = 0
    var parseSize = 0L
    var isWaterMedia = false
    var images: List<String>? = null
    var websiteBodyStr: String? = null
    var width = 0
    var height = 0
    /**
     * An empty header counts as missing in isMediaValid unless parseSource is "spider". The same
     * holds for audioHeader.
     */
    var videoHeader: String = ""
    var audioHeader: String = ""
    var diggCount: Long? = 0
    var hashTagList: List<String>? = null
    var isPrivate = false
    var backupDownloadUrl: String? = null
    var downloadVideoList: List<ParseVideo>? = null

    /**
     * Picks the variant with the largest width*height and returns it only if that area is strictly
     * larger than this post's own width*height. A null or empty list returns null. For example, a
     * post at 720x1280 (921600) and a variant at 1080x1920 (2073600) returns the variant, while an
     * equal area returns null. On an area tie, maxByOrNull keeps the first variant in the list.
     */
    fun findFHDParseVideo(): ParseVideo? {
        var max: ParseVideo = downloadVideoList.orEmpty().takeIf {
            it.isNotEmpty()
        }?.maxByOrNull {
            it.width * it.height
        } ?: return null
        EventBus.post { " find max video: $max" }
        if (max.width * max.height > width * height) {
            return max
        }
        return null
    }

    fun getMediaDetail(): String {
        val sb = StringBuilder()
        // A non-empty URL in either field counts as video, so a watermarked URL alone is enough
        // here.
        val hasVideo = ((waterMarkVideoUrl?.length
                ?: 0) > 0) || ((noWaterMarkerVideoUrl?.length ?: 0) > 0)
        val hasImage = !images.isNullOrEmpty()
        if (hasVideo) {
            sb.append("V")
        }
        if (hasImage) {
            sb.append("I")
        }
        if (!musicUrl.isNullOrEmpty()) {
            sb.append("M")
        }
        return sb.toString()
    }

    /**
     * Music is required, plus either a no-watermark video or images. Each needs its header unless
     * parseSource is "spider". A watermarked URL never counts. For example, with parseSource
     * "client", a video URL and videoHeader set, but audioHeader empty, the result is false.
     */
    fun isMediaValid(): Boolean {
        val hasNoWatermarkVideo = ((noWaterMarkerVideoUrl?.length
                ?: 0) > 0) && (videoHeader.isNotEmpty() || parseSource == "spider")
        val hasImage = !images.isNullOrEmpty()
                && (videoHeader.isNotEmpty() || parseSource == "spider")
        val hasMusic = !musicUrl.isNullOrEmpty()
                && (audioHeader.isNotEmpty() || parseSource == "spider")
        return hasMusic && (hasNoWatermarkVideo || hasImage)
    }

    /**
     * Copies only author, cover, text, hashtag and music-description fields, and only those that
     * are null or empty here. Media URLs, sizes and headers are never copied. If tempData is null,
     * an empty field here becomes null.
     */
    fun fillBasicInfoIfEmpty(tempData: TikTokPostData?) {
        if (identityId.isNullOrEmpty()) {
            identityId = tempData?.identityId
        }
        if (authorUId.isNullOrEmpty()) {
            authorUId = tempData?.authorUId
        }
        if (authorCoverUrl.isNullOrEmpty()) {
            authorCoverUrl = tempData?.authorCoverUrl
        }
        if (authorNickName.isNullOrEmpty()) {
            authorNickName = tempData?.authorNickName
        }
        if (coverUrl.isNullOrEmpty()) {
            coverUrl = tempData?.coverUrl
        }
        if (text.isNullOrEmpty()) {
            text = tempData?.text
        }
        if (hashTagList.isNullOrEmpty()) {
            hashTagList = tempData?.hashTagList
        }
        if (musicName.isNullOrEmpty()) {
            musicName = tempData?.musicName
        }
        if (musicAuthor.isNullOrEmpty()) {
            musicAuthor = tempData?.musicAuthor
        }
        if (musicCover.isNullOrEmpty()) {
            musicCover = tempData?.musicCover
        }
    }

    /**
     * Renders a short subset of fields, one per line. toString lists every field.
     */
    fun toSimpleString(): String {
        return "TikTokPostData(\n" +
                "mediaType=$mediaType, \n" +
                "videoId=$videoId, \n" +
                "coverUrl=$coverUrl, \n" +
                "noWaterMarkerVideoUrl=$noWaterMarkerVideoUrl, \n" +
                "images=$images,\n" +
                "musicUrl=$musicUrl,  \n" +
                "identityId=$identityId, \n" +
                "text=$text, \n" +
                "authorUId=$authorUId)"
    }

    override fun toString(): String {
        return "TikTokPostData(\n" +
                "mediaType=$mediaType, \n" +
                "isPrivate=$isPrivate, \n" +
                "videoId=$videoId, \n" +
                "waterMarkVideoUrl=$waterMarkVideoUrl, \n" +
                "noWaterMarkerVideoUrl=$noWaterMarkerVideoUrl, \n" +
                "musicUrl=$musicUrl, \n" +
                "musicName=$musicName, \n" +
                "musicAuthor=$musicAuthor, \n" +
                "musicCover=$musicCover, \n" +
                "coverUrl=$coverUrl, \n" +
                "authorUId=$authorUId, \n" +
                "identityId=$identityId, \n" +
                "authorCoverUrl=$authorCoverUrl, \n" +
                "text=$text, \n" +
                "authorNickName=$authorNickName, \n" +
                "parseSource=$parseSource, \n" +
                "spiderSource=$spiderSource, \n" +
                "duration=$duration, \n" +
                "parseDuration=$parseDuration, \n" +
                "parseSize=$parseSize, \n" +
                "isWaterMedia=$isWaterMedia, \n" +
                "images=$images, \n" +
                "websiteBodyStr=$websiteBodyStr, \n" +
                "width=$width, \n" +
                "height=$height, \n" +
                "videoHeader='$videoHeader', \n" +
                "audioHeader='$audioHeader', \n" +
                "diggCount=$diggCount, \n" +
                "hashTagList=$hashTagList, \n" +
                "backupDownloadUrl=$backupDownloadUrl, \n" +
                "downloadVideoList=$downloadVideoList" +
                "\n)" +
                ""
    }

}
