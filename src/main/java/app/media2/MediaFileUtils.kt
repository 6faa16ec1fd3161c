package app.media2

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.webkit.URLUtil
import app.documentfile.UriDocumentFile
import app.download.task.DownloadManager
import com.liulishuo.okdownload.StatusUtil
import download.task.DownloadTaskVO
import events.EventBus
import java.io.File

object MediaFileUtils {

    /**
     * Deletes a file resource.
     * Handles content:// (Uri) deletion for Scoped Storage, file:// deletion and plain paths.
     */
    fun deleteFile(context: Context, filePath: String?) {
        // A null or empty path is ignored without any logging.
        if (filePath.isNullOrEmpty()) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && URLUtil.isContentUrl(filePath)) {
            val mimeMap = MimeTypes.mimeMap
            val uri = Uri.parse(filePath)
            // If the query throws, the cursor is null and no delete is attempted.
            val cursor = try {
                context.contentResolver.query(uri, null, null, null, null)
            } catch (e: Exception) {
                null
            }
            // use accepts a nullable cursor and closes it, when present, after the block.
            cursor.use {
                // The delete runs only when the URI still resolves to at least one row.
                if (it?.moveToFirst() == true) {
                    try {
                        val result = context.contentResolver.delete(uri, null, null)
                        // The result is the number of rows the provider removed, normally 0 or 1.
                        EventBus.instance.post { "deleteFile: deleted $result" }
                    } catch (e: Exception) {
                        // Exceptions from delete are printed and swallowed, so the caller cannot
                        // tell the delete failed.
                        e.printStackTrace()
                    }
                }
            }
        } else if (URLUtil.isFileUrl(filePath)) {
            val uri = Uri.parse(filePath)
            if (uri != null) {
                val path = uri.path
                if (path != null) {
                    val file = File(path)
                    if (file.exists()) {
                        // The boolean from delete is discarded.
                        file.delete()
                    }
                }
            }
        } else {
            // Any string that is not a content or file URL is treated as a filesystem path.
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Updates the MediaStore database entry after a file is written.
     */
    @JvmStatic
    fun updateMediaEntry(uri: Uri, context: Context, resolver: ContentResolver, file: File) {
        val values = ContentValues()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Setting is_pending to 0 makes a pending MediaStore row visible to other apps.
            values.put("is_pending", 0)
            try {
                resolver.update(uri, values, null, null)
            } catch (e: Exception) {
                // Update failures are reported and printed, but the method still returns normally.
                EventBus.instance.postError { "updateMediaEntry: $e" }
                e.printStackTrace()
            }
        } else {
            // Below Q the row's _size is set from the written file, for example 1048576 for a 1
            // MiB file.
            values.put("_size", file.length())
            try {
                resolver.update(uri, values, null, null)
            } catch (e: Exception) {
                EventBus.instance.postError { "updateMediaEntry: $e" }
                e.printStackTrace()
            }
            // Notify media scanner for older Android versions
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        }
    }

    /**
     * Returns the file size in bytes for a given path or content URI.
     */
    @JvmStatic
    fun getFileSize(context: Context, filePath: String?): Long {
        // The result is 0 for a null or empty path, a missing file, a directory or any failure.
        var size = 0L
        if (filePath.isNullOrEmpty()) return size

        try {
            var isValidMediaType = false
            if (URLUtil.isContentUrl(filePath)) {
                val resolver = context.contentResolver
                // A failed query leaves the cursor null, and size stays 0.
                val cursor = try {
                    resolver.query(Uri.parse(filePath), null, null, null, null)
                } catch (e: Exception) {
                    null
                }
                cursor?.use {
                    // The boolean from moveToFirst is ignored; on an empty cursor the getLong call
                    // throws, and the outer catch turns that into 0.
                    it.moveToFirst()
                    isValidMediaType = filePath.lowercase().contains("video") ||
                            filePath.lowercase().contains("audio")
                    // getColumnIndexOrThrow throws when the provider has no _size column, which
                    // also ends in 0.
                    size = it.getLong(it.getColumnIndexOrThrow("_size"))
                }
            } else if (URLUtil.isFileUrl(filePath)) {
                val uri = Uri.parse(filePath)
                val file = uri.path?.let { File(it) }
                // isFile rules out directories and missing paths, which leave size at 0.
                if (file != null && file.isFile) {
                    size = file.length()
                }
            } else {
                val file = File(filePath)
                if (file.isFile) {
                    size = file.length()
                }
            }
            return size
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }

        return 0L
    }

    /**
     * Checks if the downloaded file for a task is missing.
     */
    fun isTaskFileMissing(taskVO: DownloadTaskVO, context: Context): Boolean {
        // Audio tasks are judged only by the first link's audioUri; an empty link list gives null,
        // fileExists returns false, and the task counts as missing.
        if (taskVO.mediaInfo.type == "audio") {
            val firstLink = taskVO.linkInfoList.getOrNull(0)
            if (!fileExists(context, firstLink?.audioUri)) return true
        } else {
            val taskStatus = DownloadManager.getTaskStatus(taskVO)
            // A pending or running download is never reported missing, because its output may not
            // be written yet.
            if (taskStatus == StatusUtil.Status.PENDING || taskStatus == StatusUtil.Status.RUNNING) {
                return false
            }
            // One link with an existing localUri is enough: with links [missing, present] the
            // result is false, and an empty list gives true.
            for (info in taskVO.linkInfoList) {
                if (fileExists(context, info.localUri)) return false
            }
            return true
        }
        // Only audio tasks whose first file exists reach this line.
        return false
    }

    /**
     * Checks if a file exists at the given path or URI.
     */
    /** fileExists under the name the preview pages call. */
    fun exists(context: Context, filePath: String?): Boolean = fileExists(context, filePath)

    fun fileExists(context: Context, filePath: String?): Boolean {
        // Every call is logged, including calls with a null path.
        EventBus.instance.post { "fileExists: $filePath" }
        if (filePath.isNullOrEmpty()) return false

        return when {
            URLUtil.isContentUrl(filePath) -> {
                // Check content:// URI
                val cursor = try {
                    // A query that throws counts as not found.
                    context.contentResolver.query(Uri.parse(filePath), null, null, null, null)
                } catch (e: Exception) {
                    null
                }
                if (cursor != null) {
                    // Any failure while reading the cursor counts as "not found"
                    runCatching {
                        cursor.use {
                            if (it.moveToFirst()) {
                                try {
                                    // Try to get the real file path
                                    val realPath = it.getString(it.getColumnIndexOrThrow("_data"))
                                    it.close()
                                    EventBus.instance.post { "fileExists: real path $realPath" }
                                    // Existence is judged by the file on disk, so a row whose
                                    // _data points to a deleted file returns false.
                                    return realPath?.let { path -> File(path).exists() } ?: false
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // If file path retrieval fails, check document file existence
                                    if (Environment.getExternalStorageState() == "mounted") {
                                        val uri = Uri.parse(filePath)
                                        // getTreeDocumentId throws for a URI that is not a tree
                                        // URI, and runCatching turns that into false.
                                        val docFile = UriDocumentFile(
                                            context,
                                            DocumentsContract.buildDocumentUriUsingTree(
                                                uri,
                                                DocumentsContract.getTreeDocumentId(uri),
                                            ),
                                        )
                                        return docFile.exists()
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when the cursor is null or empty, or after an exception caught by
                // runCatching.
                false
            }

            URLUtil.isFileUrl(filePath) -> {
                // Check file:// URI
                val file = Uri.parse(filePath).path?.let { File(it) }
                // isFile already implies existence; a directory or a URL with no path gives false.
                return file?.isFile == true && file.exists()
            }

            else -> {
                // Check regular file path
                val file = File(filePath)
                // A plain path counts only when it names a regular file, so directories give
                // false.
                return file.isFile && file.exists()
            }
        }
    }
}
