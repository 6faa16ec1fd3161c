package download.task

import app.db.media.MediaInfo
import com.synerix.android.downloads.db.LinkInfo
import com.liulishuo.okdownload.DownloadContext

/**
 * Wraps one MediaInfo and its links together with the mutable list-row state for that task.
 */
class DownloadTaskVO constructor(
    @JvmField
    val mediaInfo: MediaInfo,
    @JvmField
    var linkInfoList: ArrayList<LinkInfo> = arrayListOf()
) {

    var downloadContext: DownloadContext? = null

    /** The post the task downloads ([mediaInfo]: caption, user), as the more-menu reads it. */
    @JvmField
    val post: MediaInfo = mediaInfo
    @JvmField
    var currentOffset = 0L
    @JvmField
    var isShowCheckBox = false

    @JvmField
    var isChecked = false
    @JvmField
    var isLocalExists = true
    @JvmField
    var isVisible = true
    var title: String = ""
    var from: String? = null
    var isPaused: Boolean = false
    @JvmField
    var isDeleted: Boolean = false
    /**
     * The type comparison is exact, so a type other than "video" or "audio" makes both flags
     * false.
     */
    val isVideo: Boolean
        get() = mediaInfo.type == "video"
    val isAudio: Boolean
        get() = mediaInfo.type == "audio"
    val hasLocalAudioFile: Boolean
        get() {
            if (!isAudio) {
                return false
            }
            // Only the first link is checked. An empty list or a null or empty localUri gives
            // false.
            if (linkInfoList.getOrNull(0)?.localUri?.isNotEmpty() == true) {
                return true
            }
            return false
        }

    /** The flags above in the call form (Java keeps the property getters isVideo()/isAudio()). */
    @JvmName("isVideoCall")
    fun isVideo(): Boolean = isVideo

    @JvmName("isAudioCall")
    fun isAudio(): Boolean = isAudio

    fun hasLocalAudioFile(): Boolean = hasLocalAudioFile

    /** Bytes downloaded so far (the progress offset). */
    val downloadedLength: Long
        get() = currentOffset

    /**
     * False when linkInfoList is empty.
     */
    @get:JvmName("hasVideoLink")
    val hasVideoLink get() = linkInfoList.any { it.type == "video" }

    /** The names the task menu reads: local files present, a video link among the links, the links, the media record. */
    val hasContent: Boolean
        get() = isLocalExists

    fun hasVideo(): Boolean = hasVideoLink

    val linkInfos: ArrayList<LinkInfo>
        get() = linkInfoList

    /** The task's links ([linkInfoList]), as the post-select dialog reads them. */
    val links: ArrayList<LinkInfo>
        get() = linkInfoList

    @JvmField
    val info: MediaInfo = mediaInfo

    /** Java callers read both the fields and these accessors. */
    fun getMediaInfo(): MediaInfo = mediaInfo

    fun getLinkInfoList(): ArrayList<LinkInfo> = linkInfoList

    fun setLinkInfoList(list: ArrayList<LinkInfo>) {
        linkInfoList = list
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DownloadTaskVO) return false

        // Two tasks are equal when their MediaInfo values are equal; links and row flags are not
        // compared.
        return mediaInfo == other.mediaInfo
    }

    override fun hashCode(): Int {
        return mediaInfo.hashCode()
    }

    override fun toString(): String {
        // isRetry is always printed as false; title, isPaused and isDeleted are left out.
        return "TaskVO(mediaInfo=$mediaInfo, linkInfoList=$linkInfoList, downloadContext=$downloadContext, currentOffset=$currentOffset, isShowCheckBox=$isShowCheckBox, isChecked=$isChecked, isLocalExists=$isLocalExists, isRetry=false, from: $from)"
    }

}
