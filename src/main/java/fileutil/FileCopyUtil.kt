package fileutil

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/** Copies a content or file uri's bytes into a file; FileInfo is what a look-up found about a uri. */
object FileCopyUtil {

    /** exists: the uri names something that can be read; mimeType: its type when the provider tells it. */
    class FileInfo {
        var exists: Boolean = false
        var mimeType: String? = null
    }

    /** Writes everything the uri yields into destFile (replacing it); false when the uri can't be opened. */
    @JvmStatic
    fun copyUriToFile(context: Context, uri: String, destFile: File): Boolean {
        val input = (try {
            context.contentResolver.openInputStream(Uri.parse(uri))
        } catch (e: FileNotFoundException) {
            null
        } catch (e: SecurityException) {
            null
        }) ?: return false
        input.use { source ->
            FileOutputStream(destFile).use { sink -> source.copyTo(sink, 8 * 1024) }
        }
        return true
    }
}
