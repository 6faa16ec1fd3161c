package app.download.task

import android.content.Context

object DownloadConfig {
    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    @Volatile
    var status: Int = 0

    @Volatile
    var lastSpeedCheck: Long = 0

    @Volatile
    var lastUpdateTime: Long = 0

    val taskIds = ArrayList<Long>()
    val filePaths = ArrayList<String>()
    var activeCount = 0

    var appContext: Context? = null
}
