/*
 * Room row for one downloaded link, keyed by the pair of url and source, that records where its
 * video or audio file was saved. The type field decides which column counts as the local file:
 * "audio" uses audioUri and any other type uses localUri, both through localFilePath and
 * setLocalFilePath. Identity follows the primary key, so equals and hashCode compare only url and
 * source.
 */
package com.synerix.android.downloads.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import events.EventBus

@Entity(
    tableName = "link_info", primaryKeys = ["url", "source"],
    indices = [
        Index("url"),
        Index("source"),
        Index("type"),
    ]
)
@Keep
class LinkInfo(
    var url: String,

    var source: String,

    var displayUrl: String?,

    var type: String,

    var localUri: String?,

    @ColumnInfo(name = "audioUri", defaultValue = "NULL")
    var audioUri: String?,

    var endCause: Int?,

    @ColumnInfo(name = "audioName", defaultValue = "NULL")
    var audioName: String?,

    ) {
    /**
     * 视频原始宽高比
     */
    var videoRatio: Float? = null

    /**
     * Builds a new row with audioUri and audioName set to empty and endCause set to -1. Every
     * lateinit Builder field must be assigned first, because reading an unassigned one throws.
     */
    constructor(builder: Builder) : this(
        builder.url,
        builder.source,
        builder.displayUrl,
        builder.type,
        builder.localUri,
        "",
        -1,
        ""
    )

    val localFilePath: String?
        get() {
            return if (type == "audio") {
                audioUri
            } else {
                localUri
            }
        }

    fun setLocalFilePath(path: String) {
        EventBus.instance.log { "DownloadTT:: setLocalFilePath: path: $path" }
        val isAudio = type == "audio"
        if (isAudio) {
            audioUri = path
            // The name is the text after the last slash, or the whole path if it has none:
            // "/a/b/song.mp3" gives "song.mp3". An empty path leaves audioName unchanged.
            if (audioUri?.isNotEmpty() == true) {
                audioName = audioUri?.substringAfterLast("/", audioUri ?: "")
            }
        } else {
            localUri = path
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || LinkInfo::class.java != other.javaClass) return false
        val linkInfo = other as LinkInfo
        return url == linkInfo.url && source == linkInfo.source
    }

    override fun hashCode(): Int {
        return 31 * url.hashCode() + source.hashCode()
    }

    override fun toString(): String {
        return "LinkInfo(url='$url', source='$source', displayUrl=$displayUrl, type='$type', localUri=$localUri, audioUri=$audioUri, endCause=$endCause)"
    }

    class Builder {
        lateinit var url: String
        lateinit var source: String
        @JvmField var displayUrl: String? = ""
        lateinit var type: String
        var localUri: String? = ""
    }

    companion object {
        /** The log line of [setLocalFilePath] for [path]. */
        @JvmStatic
        fun localFilePathLog(path: String?): String = "DownloadTT:: setLocalFilePath: path: $path"
    }

}
