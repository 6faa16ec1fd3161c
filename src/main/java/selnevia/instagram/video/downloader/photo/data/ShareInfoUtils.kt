package selnevia.instagram.video.downloader.photo.data

import android.content.Context
import android.net.Uri
import app.share.ShareData
import com.synerix.android.downloads.db.LinkInfo
import download.task.DownloadTaskVO

/**
 * Builds the share request for downloaded media: the saved files' uris, a mime type that fits
 * them and the post's caption. Null when nothing of it is saved on the device.
 */
object ShareInfoUtils {

    /** allLinks: every saved file of the task; otherwise only the first one. */
    @JvmStatic
    @JvmOverloads
    fun createShareRequestFromTask(context: Context, task: DownloadTaskVO, allLinks: Boolean = false): ShareData? {
        val links = if (allLinks) task.linkInfoList else task.linkInfoList.take(1)
        return build(links, task.mediaInfo.caption)
    }

    @JvmStatic
    fun createShareRequestFromTask(context: Context, link: LinkInfo?): ShareData? {
        link ?: return null
        return build(listOf(link), null)
    }

    private fun build(links: List<LinkInfo>, caption: String?): ShareData? {
        val saved = links.filter { !it.localUri.isNullOrEmpty() }
        if (saved.isEmpty()) return null
        val types = saved.map { it.type }.toSet()
        return ShareData().apply {
            uris = ArrayList(saved.map { Uri.parse(it.localUri) })
            mimeType = if (types.size == 1) mimeOf(types.first()) else "*/*"
            multiple = saved.size > 1
            text = caption
        }
    }

    private fun mimeOf(type: String): String = when (type) {
        "video" -> "video/*"
        "audio" -> "audio/*"
        "image", "photo" -> "image/*"
        else -> "*/*"
    }
}
