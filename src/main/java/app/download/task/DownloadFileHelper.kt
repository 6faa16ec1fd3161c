/*
 * Picks the destination Uri for a new download file. On Android Q and later it asks
 * MimeTypes.insertMediaUri for a media entry; if that throws or returns null, it falls back to a
 * plain file in the external cache dir, or the internal cache when there is no external one. Older
 * releases get a file under SaveDirectory.
 */
package app.download.task

import android.content.Context
import android.net.Uri
import android.os.Build
import events.EventBus
import app.media2.MimeTypes
import app.media2.SaveDirectory
import app.parse.StringLogSupplier
import app.parse2.TaggedSupplier
import java.io.File

object DownloadFileHelper {
    /** The object itself, as Java callers name it. */
    @JvmField
    val instance: DownloadFileHelper = this

    @JvmStatic
    fun createDownloadUri(context: Context, fileName: String, type: String): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var fileLocation: Uri? = null
            try {
                fileLocation = MimeTypes.insertMediaUri(context, fileName, type)
            } catch (e: Exception) {
                e.printStackTrace()
                EventBus.logError(TaggedSupplier(e, 4))
            }
            // Reached both when the insert threw and when it returned null; the fallback path is
            // logged before it is used.
            if (null == fileLocation) {
                val filePath =
                    "${(context.externalCacheDir ?: context.cacheDir).absolutePath}${File.separator}$fileName"
                EventBus.log(StringLogSupplier(filePath, 2))
                fileLocation = Uri.fromFile(File(filePath))
            }
            fileLocation
        } else {
            Uri.fromFile(File(SaveDirectory.getSaveDir(context), fileName))
        }
    }
}
