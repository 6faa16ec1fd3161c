/*
 * Models one timeline entry and resolves the download task behind it. loadMedia asks the
 * downloader first, then the media database. When both miss, it builds a task from the entry's
 * nodes and user, and it stores the result in media. isCompleted, isRunning and the offline check
 * only read that stored media, so they report on null until loadMedia has run.
 */
package app.timeline.model

import android.content.Context
import android.os.Bundle
import app.db.media.MediaInfo
import app.download.task.DownloadManager
import app.downloads.MediaDownloader
import app.media2.isTaskFileMissing
import app.parse.ParseHub
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.liulishuo.okdownload.StatusUtil
import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

class InsTimelineData(
    @JvmField
    val sourceUrl: String,
    @JvmField
    val timelineId: String,
    @JvmField
    val displayUrl: String,
    @JvmField
    val mediaType: Int,
    @JvmField
    val caption: String?,
    @JvmField
    var thumbnail: String?,
    @JvmField
    val shortCode: String?,
    @JvmField
    var createTime: Long,
    @JvmField
    val fileSize: Long,
) {
    /** 是否使用了此对象 */
    var inUse = false
    /**
     * Copied into the MediaInfo that loadMedia builds from nodes; a null user leaves those name,
     * id and picture fields null.
     */
    var user: InsUpUser? = null
    /**
     * When non-empty, lets loadMedia build a task even though no stored download matches
     * sourceUrl.
     */
    var nodes: ArrayList<InsTimelineNode>? = null
    @JvmField
    var media: DownloadTaskVO? =
        null // 由 loadMedia(int, boolean) 在当前对象媒体资源不存在时重新读取并赋值

    @JvmField
    var loaded: Boolean = false
    @JvmField
    var hidden: Boolean = false

    /**
     * 加载媒体资源（[media]）。
     * 若[media]为`null`（未在数据库中找到或当前使用的对象无资源）或[forceLoad]为`true`重新加载。
     */
    fun loadMedia(viewType: Int, forceLoad: Boolean): DownloadTaskVO? {
        val mediaType = mediaType
        var media = media
        // An existing media is returned as is unless forceLoad is set, while a null media triggers
        // a fresh lookup on every call.
        if (media === null || forceLoad) {
            val context = App.instance
            // An empty sourceUrl or a missing App instance skips both lookups and leaves only the
            // node fallback.
            media = if (sourceUrl.isNotEmpty() && context !== null) {
                // A download the downloader already knows wins; the database is read only when
                // that lookup returns null.
                MediaDownloader.findDownloadByUrl(sourceUrl) ?: MediaInfoDatabase2.factory.getInstance(context)
                    .linkInfoDao()
                    .findMediaInfo(sourceUrl)
                    ?.let { mediaInfo ->
                        if (mediaInfo.type == "single_photo") {
                            // Rewrites the loaded record's type in place, so single_photo entries
                            // are handled as photo from here on.
                            mediaInfo.type = "photo"
                        }
                        val linkInfos = MediaInfoDatabase2.factory.getInstance(context).mediaInfoDao()
                            .findLinkInfos(sourceUrl)
                        DownloadTaskVO(mediaInfo).apply { linkInfoList.addAll(linkInfos) }
                    }
            } else {
                null
            }
            val nodes = nodes
            if (!nodes.isNullOrEmpty()) {
                if (media === null) {
                    // View types 1 to 5 map to 6 to 10, so viewType 3 gives 8 and any other value,
                    // such as 0, gives -1.
                    val infoFrom = when (viewType) {
                        1 -> 6
                        2 -> 7
                        3 -> 8
                        4 -> 9
                        5 -> 10
                        else -> -1
                    }
                    val mediaInfoList = arrayListOf<LinkInfo>()
                    nodes.forEach { node ->
                        val type = when (node.mediaType) {
                            2 -> "video"
                            3 -> "audio"
                            else -> "photo"
                        }
                        // Each node becomes one link whose url and displayUrl are both the node
                        // url; node mediaType 2 is video, 3 is audio and anything else is photo.
                        val builder = LinkInfo.Builder()
                        builder.url = node.url
                        builder.source = sourceUrl
                        builder.type = type
                        builder.displayUrl = node.url
                        mediaInfoList.add(LinkInfo(builder))
                    }
                    val type = when (mediaType) {
                        2 -> "video"
                        3 -> "audio"
                        else -> "photo"
                    }
                    // The arguments carry the user fields, caption, displayUrl, the current time,
                    // the entry-level type and infoFrom, with the node links attached.
                    media = DownloadTaskVO(MediaInfo(
                        sourceUrl,
                        user?.userName,
                        user?.fullName,
                        user?.userId,
                        user?.profilePicUrl,
                        caption, displayUrl, 0,
                        System.currentTimeMillis(),
                        type, 0, -1, infoFrom,
                        null, "instagram",
                        null,
                    ), mediaInfoList)
                }
                // Runs only when nodes exist, so a task taken from storage for an entry without
                // nodes keeps its from unchanged.
                media.from = media.from ?: "post_tab"
                Bundle().apply {
                    var bbmCode: String? = null
                    ParseHub.extractHashtags(3, caption)?.takeIf(String::isNotEmpty)?.also { bbmCode = it }

                    putString("type", if (mediaType == 2) "video" else "photo")
                    if (bbmCode !== null) {
                        putString("species", bbmCode)
                    }
                }
            }
            // Stores even a null result, so a forced reload that finds nothing clears an earlier
            // media.
            this.media = media
        }
        return media
    }

    /**
     * Reads the stored media without loading it; call loadMedia first to get a current status.
     */
    val isCompleted
        get() = DownloadManager.getTaskStatus(media) == StatusUtil.Status.COMPLETED

    val isRunning
        get() = DownloadManager.getTaskStatus(media) == StatusUtil.Status.RUNNING

    fun isAvailableOffline(context: Context): Boolean {
        // True only when media exists and isTaskFileMissing reports true; a null media gives
        // false.
        return media?.isTaskFileMissing(context) == true
    }

    /** Whether the downloaded file was found missing when the row was last tapped (see [isFileMissing]). */
    @JvmField
    var fileMiss: Boolean = false

    /** Whether the media's downloaded file is gone from storage (false when there is no media). */
    fun isFileMissing(context: Context): Boolean = isAvailableOffline(context)

    /** [nodes]为空 */
    val isNodeListEmpty
        get() = nodes.isNullOrEmpty()

    override fun toString(): String {
        return "InsTimelineData(isUse=$inUse, nodes: ${nodes?.size}"
    }
}
