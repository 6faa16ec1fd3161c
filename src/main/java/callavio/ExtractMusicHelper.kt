/*
 * Pulls audio out of video files and moves media between URIs and a work directory under the app's
 * external cache. resolveFileFromUri turns a content or file URI into a local File, copying
 * content URIs into the directory from getWorkDir. hasAudioTrack uses it on a background coroutine
 * to probe track MIME types. extractAudioTrack remuxes audio samples into a new file in the same
 * directory. copyUriToFile writes a finished file back to a destination URI, delegating content
 * URIs to copyFileToUri, and files created in the work directory are named after the current
 * millisecond time.
 */
package callavio

import android.content.ContentResolver
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.URLUtil
import app.core.EventTracker
import fileutil.FileCopyUtil
import selnevia.instagram.video.downloader.photo.app.App
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ExtractMusicHelper {

    /**
     * Selects every track whose MIME type starts with "audio/" and copies its compressed samples
     * unchanged into an MPEG-4 muxer. Exceptions are logged and swallowed, so the returned File
     * may be missing or incomplete; callers should check it before use.
     */
    fun extractAudioTrack(app: App, sourceVideo: String): File {
        val dir = getWorkDir(app)
        // Audio goes into an MPEG-4 container named with a .aac extension
        val outFile = File(dir, System.currentTimeMillis().toString() + ".aac")
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null

        try {
            extractor.setDataSource(sourceVideo)
            val trackCount = extractor.trackCount
            // Every audio track found is written to the same output file
            for (i in 0 until trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (!TextUtils.isEmpty(mime) && mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i)
                    // Rewinds to the start so the selected track is read from its first sync
                    // sample.
                    extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                    // Each audio track recreates the output, so with several audio tracks only the
                    // last one's samples remain in the file.
                    if (outFile.exists()) {
                        outFile.delete()
                    }
                    val audioMuxer = MediaMuxer(outFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                    muxer = audioMuxer
                    // set up the audio track
                    audioMuxer.addTrack(format)
                    audioMuxer.start()
                    // Each sample must fit in this 512,000-byte buffer, which is reused for every
                    // read.
                    val buffer = ByteBuffer.allocate(512 * 1000)
                    val mBufferInfo = MediaCodec.BufferInfo()
                    var sampleSize = 0
                    // readSampleData returns -1 after the last sample of the selected track,
                    // ending the loop; a zero-length sample also stops it.
                    while ((extractor.readSampleData(buffer, 0).also { sampleSize = it }) > 0) {
                        mBufferInfo.flags = extractor.sampleFlags
                        mBufferInfo.offset = 0
                        mBufferInfo.size = sampleSize
                        mBufferInfo.presentationTimeUs = extractor.sampleTime
                        audioMuxer.writeSampleData(0, buffer, mBufferInfo)
                        extractor.advance()
                    }
                    // Unselecting keeps this track's samples from mixing into the next audio
                    // track's pass.
                    extractor.unselectTrack(i)
                    audioMuxer.stop()
                    audioMuxer.release()
                }
            }
        } catch (e: Exception) {
            EventTracker.logException(e)
            e.printStackTrace()
        } finally {
            try {
                extractor.release()
            } catch (e: Exception) {
            }

            try {
                muxer?.release()
            } catch (e: Exception) {
            }
        }

        if (outFile.exists()) {
            val fileLength = outFile.length()
        }
        return outFile
    }

    /**
     * Returns a readable local File for a URI. Content URIs are queried for size, name and MIME
     * type and then copied into the work directory, while file or scheme-less URIs map straight to
     * their path with no copy. Returns null when the query fails or finds no row, the file is
     * absent, or the copy fails.
     */
    fun resolveFileFromUri(context: Context, uri: Uri): File? {
        val uriStr = uri.toString()
        var fileInfo: FileCopyUtil.FileInfo? = null
        if (uriStr.isNotEmpty()) {
            val videoUri: Uri = Uri.parse(uriStr)
            if (videoUri.scheme == ContentResolver.SCHEME_CONTENT) {
                try {
                    val cursor =
                        context.contentResolver.query(videoUri, arrayOf<String?>(OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE), null, null, null, null)
                    cursor?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            fileInfo = FileCopyUtil.FileInfo()
                            // Any row returned by the provider is taken as proof that the content
                            // exists.
                            fileInfo.exists = true //是否存在的标识
                            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                            val fileSize = cursor.getLong(sizeIndex)
                            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            val fileName = cursor.getString(nameIndex)
                            val typeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                            val type = cursor.getString(typeIndex) //image/jpeg
                            fileInfo.mimeType = type
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    fileInfo = null
                }
            } else if (TextUtils.isEmpty(videoUri.scheme) || ContentResolver.SCHEME_FILE == videoUri.scheme) {
                val path = videoUri.path
                if (path != null) {
                    val file = File(path)
                    fileInfo = FileCopyUtil.FileInfo()
                    // A directory counts as not existing, so it makes the method return null.
                    fileInfo.exists = file.exists() && file.isFile
                    val length = file.length()
                }
            }
        }

        val info = fileInfo ?: return null

        if (!info.exists) {
            return null
        }

        // copy to dir
        val scheme = uri.scheme
        var destFile: File? = null
        // Only non-file schemes reach the copy branch, and of those only content URLs are copied;
        // any other scheme leaves destFile null.
        if (!TextUtils.isEmpty(scheme) && ContentResolver.SCHEME_FILE != scheme) {
            if (URLUtil.isContentUrl(uri.toString())) {
                val mimeType = info.mimeType ?: ""
                // Example: "video/mp4" splits into type "video" and extension "mp4", while a MIME
                // type with no slash leaves both as "*".
                val type = mimeType.substringBefore("/", "*")
                var extension = mimeType.substringAfter("/", "*")
                val workDir = getWorkDir(context)
                if (workDir != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Fall back to a default extension for the media type
                    if (extension == "*") {
                        if (type == "video") {
                            extension = "mp4"
                        } else if (type == "audio") {
                            extension = "mp3"
                        } else if (type == "image") {
                            extension = "jpg"
                        }
                    }
                    // The name is the current millisecond count plus the extension, for example
                    // "<millis>.mp4".
                    destFile = File(workDir, "$currentTimeMillis.$extension")
                    val parentFile = destFile.parentFile
                    if (parentFile == null || !parentFile.exists()) {
                        destFile.parentFile?.mkdirs()
                    }
                    // A copy failure removes the partial file and returns null.
                    try {
                        if (!FileCopyUtil.copyUriToFile(context, uri.toString(), destFile)) destFile = null
                    } catch (e: Exception) {
                        destFile?.delete()
                        destFile = null
                    }
                }
            }
        } else {
            // file uri
            val srcFilePath = uri.path
            if (srcFilePath != null) {
                destFile = File(srcFilePath)
            }
        }
        return destFile
    }

    /** hasAudioTrack under the name the history list and the more menu call. */
    fun checkHasAudioTrack(context: Context, videoUri: String?, callback: (Boolean) -> Unit) =
        hasAudioTrack(context, videoUri, callback)

    fun hasAudioTrack(context: Context, videoUri: String?, callback: (Boolean) -> Unit) {
        // A null URI answers false at once on the caller's thread. Otherwise the callback runs
        // later on an IO dispatcher thread, so UI work inside it must switch threads.
        if (videoUri == null) {
            callback(false)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val extractor = MediaExtractor()
            try {
                val uri: Uri = Uri.parse(videoUri)
                // Content URIs are copied into the work directory here before their tracks are
                // probed.
                val file = ExtractMusicHelper.resolveFileFromUri(context, uri)
                if (file != null) {
                    extractor.setDataSource(file.absolutePath)
                    val trackCount = extractor.trackCount
                    var i = 0
                    while (i < trackCount) {
                        val format = extractor.getTrackFormat(i)
                        val mime = format.getString(MediaFormat.KEY_MIME)
                        if (mime != null && mime.startsWith("audio/")) {
                            // Stops at the first audio track; the finally block still releases the
                            // extractor before the coroutine ends.
                            callback(true)
                            return@launch
                        }
                        i++
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                extractor.release()
            }
            // Reached when no audio track was found, the URI could not be resolved, or an
            // exception was thrown.
            callback(false)
        }
    }

    /**
     * Writes a local file to a destination URI. Content URLs go through copyFileToUri, while file
     * or scheme-less URIs get the target path overwritten in 8 KB chunks. Returns the URI on
     * success and null otherwise, and exceptions on the content path are logged rather than
     * thrown.
     */
    fun copyUriToFile(uri: Uri, app: App, file: File): Uri? {
        val uriStr = uri.toString()
        if (URLUtil.isContentUrl(uriStr)) {
            try {
                return copyFileToUri(uri, app, file)
            } catch (exception: Exception) {
                EventTracker.logException(exception)
            }
        } else {
            // file uri
            val scheme = uri.scheme
            if (TextUtils.isEmpty(scheme) || ContentResolver.SCHEME_FILE == scheme) {
                val targetPath = uri.path
                if (targetPath != null) {
                    val targetFile = File(targetPath)
                    try {
                        file.copyTo(targetFile, true, 8192)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return null
                    }
                    // The source file is deleted and the URI is returned once the copy succeeds.
                    file.delete()
                    return uri
                }
            }
        }
        return null
    }

    @Throws(IOException::class)
    fun copyFileToUri(uri: Uri, app: App, file: File): Uri? {
        val uriStr: String = uri.toString()
        if (URLUtil.isContentUrl(uriStr)) {
            // use closes the cursor on every early return inside the block.
            app.contentResolver.query(uri, null, null, null, null, null).use { cursor ->
                if (cursor == null) return null
                if (cursor.moveToFirst()) {
                    FileInputStream(file).use { inputStream ->
                        app.contentResolver.openOutputStream(uri)?.use { os ->
                            inputStream.copyTo(os, 1024 * 8)
                            return uri
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the "ins_extract_wk" directory under the external cache, creating it when absent. It
     * gives null when externalCacheDir is null, and callers such as resolveFileFromUri then skip
     * the copy.
     */
    fun getWorkDir(context: Context): File? {
        val fileDir = context.applicationContext.externalCacheDir
        var destDir: File? = null
        if (fileDir != null) {
            destDir = File(fileDir, "ins_extract_wk")
            if (!destDir.exists()) {
                destDir.mkdirs()
            }
        }
        return destDir
    }
}
