/*
 * Maps file extensions to MIME types and uses that map to create MediaStore rows for saved files.
 * getMimeType takes the text from the last dot onward, lowercases it and looks it up in mimeMap,
 * falling back to a default the caller supplies. insertMediaUri chooses the audio, video or images
 * collection from the type argument and the looked-up MIME type. It files the row under
 * SaveDirectory.folderName inside Music, Movies or Pictures and returns the new row's URI, or null
 * on failure. The returned URI can be passed to MediaFileUtils.updateMediaEntry once the file is
 * written.
 */
package app.media2

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import events.EventBus
import java.util.HashMap

object MimeTypes {


    @JvmField
    val mimeMap: HashMap<String, String> = mapOf(
            ".3gp" to "video/3gpp",
            ".apk" to "application/vnd.android.package-archive",
            ".aac" to "audio/aac",
            ".asf" to "video/x-ms-asf",
            ".avi" to "video/x-msvideo",
            ".bin" to "application/octet-stream",
            ".bmp" to "image/bmp",
            ".webp" to "image/webp",
            ".c" to "text/plain",
            ".class" to "application/octet-stream",
            ".conf" to "text/plain",
            ".cpp" to "text/plain",
            ".doc" to "application/msword",
            ".docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            ".xls" to "application/vnd.ms-excel",
            ".xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            ".exe" to "application/octet-stream",
            ".gif" to "image/gif",
            ".gtar" to "application/x-gtar",
            ".gz" to "application/x-gzip",
            ".h" to "text/plain",
            ".htm" to "text/html",
            ".html" to "text/html",
            ".jar" to "application/java-archive",
            ".java" to "text/plain",
            ".jpeg" to "image/jpeg",
            ".jpg" to "image/jpeg",
            ".js" to "application/x-javascript",
            ".log" to "text/plain",
            ".m3u" to "audio/x-mpegurl",
            ".m4a" to "audio/mp4a-latm",
            ".m4b" to "audio/mp4a-latm",
            ".m4p" to "audio/mp4a-latm",
            ".m4u" to "video/vnd.mpegurl",
            ".m4v" to "video/x-m4v",
            ".mov" to "video/quicktime",
            ".mp2" to "audio/x-mpeg",
            ".mp3" to "audio/x-mpeg",
            ".mp4" to "video/mp4",
            ".mpc" to "application/vnd.mpohun.certificate",
            ".mpe" to "video/mpeg",
            ".mpeg" to "video/mpeg",
            ".mpg" to "video/mpeg",
            ".mpg4" to "video/mp4",
            ".mpga" to "audio/mpeg",
            ".msg" to "application/vnd.ms-outlook",
            ".ogg" to "audio/ogg",
            ".pdf" to "application/pdf",
            ".png" to "image/png",
            ".pps" to "application/vnd.ms-powerpoint",
            ".ppt" to "application/vnd.ms-powerpoint",
            ".pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            ".prop" to "text/plain",
            ".rc" to "text/plain",
            ".rmvb" to "audio/x-pn-realaudio",
            ".rtf" to "application/rtf",
            ".sh" to "text/plain",
            ".tar" to "application/x-tar",
            ".tgz" to "application/x-compressed",
            ".txt" to "text/plain",
            ".wav" to "audio/x-wav",
            ".wma" to "audio/x-ms-wma",
            ".wmv" to "video/x-ms-wmv",
            ".wps" to "application/vnd.ms-works",
            ".xml" to "text/plain",
            ".z" to "application/x-compress",
            ".zip" to "application/x-zip-compressed",
            "" to "*/*")
        .toMap(hashMapOf<String, String>())

    /**
     * Inserts a new media file entry into the MediaStore and returns the URI.
     */
    fun insertMediaUri(context: Context, fileName: String, type: String): Uri? {
        val contentValues = ContentValues()
        // The URI stays null when insert throws or returns null.
        var uri: Uri? = null

        // Extensions / MIME types
        val mimeType = MimeTypes.getMimeType(fileName, "*/*")

        when {
            // Audio is chosen by type alone and is checked first, so type "audio" with "clip.mp4"
            // still goes to the audio collection.
            type == "audio" -> {
                contentValues.apply {
                    put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, fileName)
                    // An unknown extension falls back to audio/aac: "song.mp3" gives
                    // "audio/x-mpeg", and "song" gives "audio/aac".
                    put(
                        MediaStore.Audio.AudioColumns.MIME_TYPE,
                        MimeTypes.getMimeType(fileName, "audio/aac"),
                    )
                    // With the default folderName the relative path is "Music/InSaver".
                    put(
                        MediaStore.Audio.AudioColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_MUSIC + "/" + SaveDirectory.folderName,
                    )
                    // DATE_TAKEN is stored in milliseconds since the epoch.
                    put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis())
                }
                val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                try {
                    uri = context.contentResolver.insert(audioUri, contentValues)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A known video extension routes here even without type "video": "a.m4v" gives
            // "video/x-m4v", while "a.mkv" is not in the map and falls to the image branch.
            type == "video" || mimeType.contains("video") -> {
                contentValues.apply {
                    put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName)
                    put(
                        MediaStore.Video.VideoColumns.MIME_TYPE,
                        MimeTypes.getMimeType(fileName, "*/*"),
                    )
                    // With the default folderName the relative path is "Movies/InSaver".
                    put(
                        MediaStore.Video.VideoColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES + "/" + SaveDirectory.folderName,
                    )
                    put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                }
                val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                try {
                    uri = context.contentResolver.insert(videoUri, contentValues)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Everything else lands in the images collection, including "doc.pdf", whose MIME
                // type is set to application/pdf.
                contentValues.apply {
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
                    put(
                        MediaStore.Images.ImageColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/" + SaveDirectory.folderName,
                    )
                    put(
                        MediaStore.Images.ImageColumns.MIME_TYPE,
                        MimeTypes.getMimeType(fileName, "image/*"),
                    )
                    put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                }
                val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                try {
                    // Insert failures are printed only, and the method returns null.
                    uri = context.contentResolver.insert(imageUri, contentValues)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The log records the result even when it is null.
        EventBus.instance.post { "insertMediaUri: $uri $fileName $type" }
        return uri
    }

    fun getMimeType(fileName: String, defaultType: String): String {
        // lastIndexOf returns -1 when the name has no dot, which selects the default.
        val ext = fileName.lastIndexOf(".")
        if (ext < 0) {
            return defaultType
        }
        // The suffix keeps the dot and is lowercased: "Clip.MP4" gives ".mp4" and "video/mp4",
        // "a.tar.gz" gives ".gz", and "name." gives "." with no match.
        val suffix: String = fileName.substring(ext, fileName.length).lowercase()
        if (suffix.isEmpty()) {
            return defaultType
        }
        var type: String = defaultType
        // Every entry is scanned without stopping early; keys are unique, so at most one entry
        // matches.
        for (item in mimeMap) {

            if (suffix == item.key) {

                type = item.value
            }
        }
        return type
    }
}
