package jsbridge

import android.net.Uri
import android.util.Base64
import events.EventBus
import java.io.File
import java.io.IOException
import java.util.UUID
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean

/**
 * Main-thread step of BrowserJsHolder.sendBlobData: the page script read a blob: media and sent it
 * as a data URI ("data:<type>;base64,<bytes>"). The bytes are written to a file under the cache
 * directory, and the file joins the page's media list (as a video when its format is one).
 */
class BlobDataRunnable(
  private val holder: BrowserJsHolder,
  private val dataUri: String?,
  private val format: String?
) : Runnable {
  override fun run() {
    val uri = dataUri ?: return
    val comma = uri.indexOf(',')
    if (comma < 0) {
      return
    }
    val header = uri.substring(0, comma)
    val payload = uri.substring(comma + 1)
    val bytes = try {
      if (header.endsWith(";base64")) {
        Base64.decode(payload, Base64.DEFAULT)
      } else {
        Uri.decode(payload).toByteArray()
      }
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
      return
    }
    val type = format ?: header.removePrefix("data:").substringBefore(';')
    val extension = type.substringAfterLast('/').ifEmpty { "bin" }
    val dir = File(holder.activity.cacheDir, "browser_blob")
    val file = File(dir, UUID.randomUUID().toString() + "." + extension)
    try {
      dir.mkdirs()
      file.writeBytes(bytes)
    } catch (e: IOException) {
      e.printStackTrace()
      return
    }
    val fileUrl = Uri.fromFile(file).toString()
    EventBus.instance.post { "BrowserTT:: dealSingleData: displayUrl: $fileUrl" }
    val isVideo = type.contains("video") || extension == "mp4"
    holder.addMediaItems(
      listOf(
        BrowserMediaBean.MediaItemData(
          displayUrl = fileUrl,
          videoUrl = if (isVideo) fileUrl else null
        )
      )
    )
  }
}
