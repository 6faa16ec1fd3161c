/*
 * Room row of the downloaded_medias table describing one downloaded media: its owner's profile,
 * caption, thumbnail, times, type, size, end cause, origin, file path and media ids. Rows are
 * keyed, compared and hashed by source alone, so two objects with the same source are equal
 * whatever else differs.
 */
package app.db.media

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "downloaded_medias")
class MediaInfo : Serializable {
    /**
     * The primary key. A second insert with the same source replaces the row under the DAO's
     * REPLACE strategy.
     */
    @JvmField
    @PrimaryKey
    @NonNull
    var source: String

    @JvmField
    @ColumnInfo(name = "username")
    val username: String?

    @JvmField
    @ColumnInfo(name = "fullname")
    val fullName: String?

    @JvmField
    @ColumnInfo(name = "userId")
    val userId: String?

    @JvmField
    @ColumnInfo(name = "profile_pic_url")
    val profilePicUrl: String?

    @JvmField
    @ColumnInfo(name = "caption")
    val caption: String?

    @JvmField
    @ColumnInfo(name = "thumbnail")
    val thumbnail: String?

    @JvmField
    @ColumnInfo(name = "taken_at_timestamp", typeAffinity = ColumnInfo.INTEGER)
    val takenAtTimestampInSeconds: Long

    /**
     * Stored in the download_time column. It is a separate value from the taken-at time, which is
     * the one the DAO sorts by.
     */
    @JvmField
    @ColumnInfo(name = "download_time", typeAffinity = ColumnInfo.INTEGER)
    val timestamp: Long

    /**
     * type, totalLength, endCause and filePath are var, so they can be changed after construction
     * and written back with update. The other columns are fixed once built.
     */
    @JvmField
    @ColumnInfo(name = "type")
    var type: String?

    @JvmField
    @ColumnInfo(name = "total_length")
    var totalLength: Long

    @JvmField
    @ColumnInfo(name = "end_cause")
    var endCause: Int?

    @JvmField
    @ColumnInfo(name = "from")
    val from: Int

    @JvmField
    @ColumnInfo(name = "file_path")
    var filePath: String?

    @JvmField
    @ColumnInfo(name = "url")
    val mediaUrl: String?

    @JvmField
    @ColumnInfo(name = "media_id")
    val mediaId: String?

    /** The platform ("instagram", "facebook") stored in the url column, and the source link. */
    val platform: String?
        get() = mediaUrl

    val sourceUrl: String
        get() = source

    /** The media type ("photo", "video", "audio") of the type column. */
    val mediaType: String?
        get() = type

    constructor(
        source: String,
        username: String?,
        fullName: String?,
        userId: String?,
        profilePicUrl: String?,
        caption: String?,
        thumbnail: String?,
        takenAtTimestampInSeconds: Long,
        timestamp: Long,
        type: String?,
        totalLength: Long,
        endCause: Int?,
        from: Int,
        filePath: String?,
        mediaUrl: String?,
        mediaId: String?
    ) {
        this.source = source
        this.username = username
        this.fullName = fullName
        this.userId = userId
        this.profilePicUrl = profilePicUrl
        this.caption = caption
        this.thumbnail = thumbnail
        this.takenAtTimestampInSeconds = takenAtTimestampInSeconds
        this.timestamp = timestamp
        this.type = type
        this.totalLength = totalLength
        this.endCause = endCause
        this.from = from
        this.filePath = filePath
        this.mediaUrl = mediaUrl
        this.mediaId = mediaId
    }

    /**
     * Requires the exact class, not a subclass, and the same source. A null or any other object is
     * never equal.
     */
    override fun equals(obj: Any?): Boolean {
        return obj != null && MediaInfo::class.java == obj.javaClass && source == (obj as MediaInfo).source
    }

    /**
     * Consistent with equals, since both read only source.
     */
    override fun hashCode(): Int {
        return source.hashCode()
    }

    /**
     * Logs only the caption length, not its text, and leaves out filePath, mediaUrl and mediaId.
     */
    override fun toString(): String {
        return "MediaInfo(source='$source', username=$username, fullName=$fullName, userId=$userId, " +
                "profilePicUrl=$profilePicUrl, caption=${caption?.length}, thumbnail=$thumbnail, " +
                "takenAtTimestampInSeconds=$takenAtTimestampInSeconds, timestamp=$timestamp, " +
                "type=$type, totalLength=$totalLength, endCause=$endCause, from=$from)"
    }
}
