package app.download.task

import android.content.Context

object DownloadConfig {
    /** The object itself, the lock Java callers synchronize on (DownloadConfig.instance). */
    @JvmField
    val instance: DownloadConfig = this

    /** The same object under the name the reset in ClickDispatcher synchronizes on. */
    @JvmField
    val lock: Any = this

    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    @JvmField
    @Volatile
    var status: Int = 0

    @JvmField
    @Volatile
    var lastSpeedCheck: Long = 0

    @JvmField
    @Volatile
    var lastUpdateTime: Long = 0

    @JvmField
    val taskIds = ArrayList<Long>()
    @JvmField
    val filePaths = ArrayList<String>()
    @JvmField
    var activeCount = 0

    @JvmField
    var appContext: Context? = null

    /** The summed speed samples (bytes per second) and their count, as the exit statistics read them. */
    val speedSum: Long get() = lastSpeedCheck
    val speedCount: Int get() = status

    /** The file sizes, index-aligned with filePaths (stored in taskIds by the completion listener). */
    val fileSizes: ArrayList<Long> get() = taskIds

    val context: Context? get() = appContext
}
