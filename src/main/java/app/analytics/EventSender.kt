/*
 * Uploads every regular file in the provider's directory, one at a time. A file is deleted after a
 * successful upload and skipped for the rest of the pass after a failure. The mutex and delay
 * queue are shared with UploadLoop, which calls uploadFiles after each queued delay.
 */
package app.analytics

import config.ConfigHolder
import kotlinx.coroutines.sync.Mutex
import params.ParamsProvider
import java.io.File

/**
 * Uploads the stored event files.
 */
class EventSender(
    internal val listener: UploadListener?,
    private val bundleContext: ParamsProvider,
    private val config: ConfigHolder,
    private val directoryProvider: () -> File,
    internal val requestFactory: suspend () -> Unit,
    private val uploadClient: EventUploader
) {
    internal val mutex = Mutex()

    /**
     * Holds at most one delay in milliseconds; UploadLoop blocks on take until one arrives.
     */
    internal val pendingQueue = java.util.concurrent.ArrayBlockingQueue<Long>(1)

    companion object {
        fun uploadFiles(sender: EventSender) {
            val uploadDir = sender.directoryProvider()
            // Paths that failed in this pass, so the loop ends once every remaining file has
            // failed once.
            val retriedFiles = mutableSetOf<String>()
            while (true) {
                // A null listing, from a missing or unreadable directory, also ends the pass.
                if (uploadDir.listFiles()?.any { it.isFile } != true) {
                    break
                }

                val file = uploadDir.listFiles()
                    ?.firstOrNull { it.isFile && !retriedFiles.contains(it.path) }
                    ?: break

                val listener = sender.listener
                listener?.log { "Uploading $file" }
                val bundle = sender.bundleContext.provide()
                val token = (sender.config.value as UploadConfig).authToken
                var success: Boolean
                try {
                    // A thrown exception counts as a failed upload, so one bad file does not stop
                    // the others.
                    success = sender.uploadClient.upload(file, bundle, token)
                } catch (e: Throwable) {
                    listener?.logError(e) { "Upload of $file failed" }
                    success = false
                }
                if (success) {
                    file.delete()
                } else {
                    retriedFiles.add(file.path)
                }
                listener?.log { "Upload pass done in $uploadDir" }
            }
        }
    }
}
