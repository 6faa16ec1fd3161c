package app.analytics

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * Runs the upload loop of an [EventSender].
 */
class UploadLoop(private val sender: EventSender) {
    /**
     * Takes delays from the queue; after each delay prepares the upload files and uploads them.
     *
     * Returns at once if the loop is already running, and ends on the first error.
     */
    suspend fun run() {
        val r = sender
        // A second caller returns at once instead of waiting for a running loop.
        if (r.mutex.isLocked) return
        r.mutex.withLock {
            try {
                while (true) {
                    // take() holds the thread, not only the coroutine.
                    val delayMillis = r.pendingQueue.take() // blocks until a delay is queued
                    r.listener?.log { "Next upload in $delayMillis ms" }
                    delay(delayMillis)
                    r.requestFactory()
                    EventSender.uploadFiles(r)
                }
            } catch (e: Throwable) {
                r.listener?.logError(e) { "Upload task failed" }
            }
        }
    }
}
