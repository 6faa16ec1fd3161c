package app.fb.parse

/**
 * 媒体资源
 */
class MediaData(
    val type: MediaType,
    var priority: Int = -1,
    // 视频清晰度标签 HD, SD etc.
    var qualityLabel: String = "",
    // 清晰度, 如720, 1080
    var qualityValue: Int = -1,
    var width: Int = 0,
    var height: Int = 0,
    // 媒体资源地址
    var downloadUrl: String? = null,
    // 视频封面
    val posterUrl: String? = null,
    // 媒体文件大小
    val size: Long = 0L,
    // 时长
    var duration: Long = 0,
    var codec: String = ""
) : Comparable<MediaData> {

    /** The separate audio track of a video, when there is one. */
    var audioUrl: String? = null

    /**
     * Sorts by qualityValue in descending order. For 1080 against 720 the result is -360, so the
     * 1080 entry comes first, and the unknown value -1 sorts after every known quality. This
     * ordering does not agree with equals.
     */
    override fun compareTo(other: MediaData): Int {
        return other.qualityValue - qualityValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same class, so a subclass instance is never equal to a MediaData.
        if (javaClass != other?.javaClass) return false
        other as MediaData
        // codec is not compared, so entries that differ only by codec are equal and share a hash
        // code.
        if (type != other.type) return false
        if (priority != other.priority) return false
        if (qualityLabel != other.qualityLabel) return false
        if (qualityValue != other.qualityValue) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (downloadUrl != other.downloadUrl) return false
        if (posterUrl != other.posterUrl) return false
        if (size != other.size) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + priority
        result = 31 * result + qualityLabel.hashCode()
        result = 31 * result + qualityValue
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + (downloadUrl?.hashCode() ?: 0)
        result = 31 * result + (posterUrl?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "\nMediaData(type=$type, codec = $codec" +
                " ,qualityLabel=$qualityLabel" +
                ",qualityValue=$qualityValue, downloadUrl=$downloadUrl, size=$size, duration=$duration)"
    }





}

/**
 * A media item as a spider script reports it: qualityLevel is its priority, and audioUrl the
 * separate audio track of a video, when there is one. (size is nullable only so that this
 * function differs from the constructor; null reads as 0.)
 */
fun MediaData(
    mediaType: MediaType,
    qualityLevel: Int,
    qualityLabel: String,
    qualityValue: Int,
    width: Int,
    height: Int,
    downloadUrl: String?,
    audioUrl: String?,
    size: Long?,
    duration: Long,
    codec: String
): MediaData {
    return MediaData(
        type = mediaType,
        priority = qualityLevel,
        qualityLabel = qualityLabel,
        qualityValue = qualityValue,
        width = width,
        height = height,
        downloadUrl = downloadUrl,
        size = size ?: 0L,
        duration = duration,
        codec = codec
    ).also { it.audioUrl = audioUrl }
}
