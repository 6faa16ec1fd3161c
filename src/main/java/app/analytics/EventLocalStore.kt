package app.analytics

import com.synerix.android.analytics.realtimeevent.model.EventBundle
import com.synerix.android.analytics.realtimeevent.model.EventUploadContent
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Appends events to local bundle files and prepares pending data for upload.
 */
class EventLocalStore(
    @JvmField val directoryProvider: () -> File,
    private val gson: Gson,
    private val maxFileSize: Long
) {

    /**
     * Appended to the timestamp in file names, so two writes in the same millisecond get distinct
     * names.
     */
    private val fileCounter = AtomicLong(0L)

    /**
     * Appends and moves to uploading share this lock, so pending files are not merged while they
     * are being moved.
     */
    private val mutex = Mutex()

    /**
     * Merges the pending bundle files smaller than [maxFileSize] with [eventBundle] into a new
     * bundle file and deletes the merged files. Failures are ignored.
     */
    suspend fun appendEvent(eventBundle: EventBundle) {
        runCatching {
            mutex.withLock {
                val pendingDir = File(directoryProvider(), DIRECTORY_PENDING)
                pendingDir.mkdirs()
                // Files at or above maxFileSize are left as they are; only smaller ones are
                // merged.
                val eventFiles = pendingDir.listFiles().orEmpty()
                    .filter { it.isFile && it.length() < maxFileSize }
                    .sorted()
                // Unreadable or malformed files add no events but are still deleted below.
                val existing = eventFiles.readBundles()

                // The new file is written before the old ones are deleted, so a failed write keeps
                // the old events.
                writeBundleFile(pendingDir, existing + eventBundle)
                eventFiles.forEach { File -> File.delete() }
            }
        }
    }

    private fun Iterable<File>.readBundles(): List<EventBundle> = mapNotNull { file ->
        runCatching {
            gson.fromJson(file.readText(), EventUploadContent::class.java)
        }.getOrNull()?.events
    }.flatten()

    /**
     * Moves pending files into an uploading directory so callers can process in batches.
     */
    suspend fun prepareUploadFiles(): Unit = mutex.withLock {
        val pendingDir = File(directoryProvider(), DIRECTORY_PENDING)
        pendingDir.mkdirs()
        pendingDir.listFiles(FileOnlyFilter())?.forEach { file ->
            val uploadingDir = File(directoryProvider(), DIRECTORY_UPLOADING)
            uploadingDir.mkdirs()
            // A file whose rename fails stays in pending.
            file.renameTo(File(uploadingDir, file.name))
        }
    }

    private fun writeBundleFile(dir: File, events: List<EventBundle>) {
        // Time, counter and event count, e.g. time 1000, counter 3 and 5 events give "10003_5".
        val name = "${System.currentTimeMillis()}${fileCounter.incrementAndGet()}_${events.size}"
        val bundleFile = File(dir, name)
        bundleFile.parentFile?.mkdirs()
        bundleFile.writeText(gson.toJson(EventUploadContent(events)))
    }

    private companion object {
        const val DIRECTORY_PENDING = "pending"
        const val DIRECTORY_UPLOADING = "uploading"
    }
}
