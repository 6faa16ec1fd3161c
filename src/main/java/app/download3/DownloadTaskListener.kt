/*
 * Tracks one okdownload task and mirrors its lifecycle into a shared DownloadTaskVO, the media
 * database and analytics events. infoReady handles the point where breakpoint info is known: it
 * records the total length, marks the file as not yet local, inserts the media record and stores
 * the matching link's local path. progress copies the offset and speed into DownloadConfig under a
 * lock and republishes the VO. taskEnd saves the end cause, marks the file as local, reports
 * failed ends and, for completed videos, logs a network type and a speed bucket. The connection
 * and per-block callbacks are left empty.
 */
package app.download3

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import app.core.EventTracker
import app.devinfo.MemoryLabel
import app.download.task.DownloadConfig
import app.download.task.DownloadTasks
import events.EventBus
import app.media2.GlobalCounter
import app.parse.MiscThunk
import app.parse2.MultiActionTask
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.blankj.utilcode.util.NetworkUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import download.task.DownloadTaskVO
import java.net.SocketException
import java.net.UnknownHostException

/**
 * One listener is bound to one DownloadTaskVO, and each callback finds its link record by matching
 * the task URL against linkInfoList.
 */
class DownloadTaskListener(val taskVO: DownloadTaskVO, val context: Context) : DownloadListener4WithSpeed() {
    override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?, taskSpeed: SpeedCalculator) {
        //update local db
        EventBus.taskExecutor.execute(MultiActionTask(task, 8))
        // If no link matches the task URL, the database update is skipped, but the flags and
        // events below still run.
        taskVO.linkInfoList.find {
            task.url == it.url
        }?.let {
            // infoReady clears isLocalExists, so the path is rewritten here only when that flag is
            // still true from an earlier state.
            if (taskVO.isLocalExists) it.setLocalFilePath(task.uri.toString())
            // The end cause is stored as the enum ordinal, so the saved number depends on the
            // declaration order of EndCause.
            it.endCause = cause.ordinal
            MediaInfoDatabase2.getInstance(context).mediaInfoDao().update(it)
        }
        taskVO.isLocalExists = true
        // On a normal end e may be null, and Kotlin's toString on null gives the text "null",
        // which is what gets posted then.
        DownloadTasks.messageEvents.setValue(e.toString())
        // Every cause other than COMPLETED is logged here, with its ordinal and the exception
        // text.
        if (cause != EndCause.COMPLETED) {
            EventTracker.logEvent("ins_download_exception", Bundle().apply {
                putString("site", taskVO.mediaInfo.source)
                putInt("cause", cause.ordinal)
                putString("real_cause", e.toString())
                putString("link", task.url)
            })
        }
        // Only host-lookup and socket errors mark the task as paused; any other end, including
        // success, clears the flag.
        taskVO.isPaused = e is UnknownHostException || e is java.net.SocketException
        if (cause == EndCause.COMPLETED && taskVO.isVideo()) {
            val speedAvg = taskSpeed.averageSpeed()
            // network info is reported for at most two completed downloads per process
            if (GlobalCounter.counter < 2) {
                // For a name such as NETWORK_WIFI the part after the first underscore, WIFI, is
                // kept; a name without an underscore throws, and runCatching turns that into
                // UNKNOWN.
                val networkType = runCatching {
                    val networkType = NetworkUtils.getNetworkType().name
                    networkType.split("_")[1].ifEmpty { "UNKNOWN" }
                }.getOrDefault("UNKNOWN")
                val downloadSpeed = runCatching {
                    // A speed such as "350 kB/s" becomes ["350", "kB"], so the unit picks the
                    // branch and the number picks the bucket.
                    val strings = speedAvg.replace("/s", "").split(" ")
                    when (strings[1]) {
                        "B" -> {
                            "<1kB"
                        }
                        "kB" -> {
                            val speed = strings[0].toFloat()
                            when {
                                // Example: 350 kB falls in the 200 to 400 range and is reported as
                                // "200kB+".
                                speed >= 1f && speed < 100f -> "<100kB"
                                speed >= 100f && speed < 200f -> "100kB+"
                                speed >= 200f && speed < 400f -> "200kB+"
                                speed >= 400f && speed < 600f -> "400kB+"
                                speed >= 600f && speed < 800f -> "600kB+"
                                else -> "800kB+"
                            }
                        }
                        "MB" -> {
                            val speed = strings[0].toFloat()
                            when {
                                // Example: 1.5 MB gives "1MB+", and 7.2 MB falls through to
                                // "5MB+".
                                speed >= 1f && speed < 2f -> "1MB+"
                                speed >= 2f && speed < 3f -> "2MB+"
                                speed >= 3f && speed < 4f -> "3MB+"
                                speed >= 4f && speed < 5f -> "4MB+"
                                else -> "5MB+"
                            }
                        }
                        else -> {
                            "UNKNOWN"
                        }
                    }
                }.getOrDefault("UNKNOWN")
                // The report is sent, and the counter raised, only if at least one field was read,
                // so failed reads don't use up the two allowed reports.
                if (networkType != "UNKNOWN" || downloadSpeed != "UNKNOWN") {
                    EventTracker.logEvent("network_info", bundleOf(
                        "network_type" to networkType,
                        "download_speed" to downloadSpeed,
                        "os_brand" to Build.BRAND,
                        "os_model" to Build.MODEL,
                        "os_version" to Build.VERSION.RELEASE,
                        "os_total_ram" to MemoryLabel.ramLabel(),
                        "os_support_64" to Build.SUPPORTED_ABIS.any { it.contains("64") }.toString(),
                    ))
                    GlobalCounter.counter++
                }
            }
        }
    }

    /**
     * Sets isLocalExists to false while the download is in flight; taskEnd later sets it back to
     * true.
     */
    override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
        EventBus.taskExecutor.execute(MiscThunk(7))
        taskVO.mediaInfo.totalLength = info.totalLength
        taskVO.isLocalExists = false
        // Saves the media record with the total length just copied from the breakpoint info.
        MediaInfoDatabase2.getInstance(context).linkInfoDao().insert(taskVO.mediaInfo)
        taskVO.linkInfoList.find {
            task.url == it.url
        }?.let {
            it.setLocalFilePath(task.uri.toString())
            MediaInfoDatabase2.getInstance(context).mediaInfoDao().update(it)
        }
    }

    /**
     * These callbacks must be overridden for the base listener but do nothing here, so progress is
     * tracked only for the whole task and not per block.
     */
    override fun taskStart(task: DownloadTask) {

    }

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
    }

    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
    }

    override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
    }

    override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo, blockSpeed: SpeedCalculator) {
    }

    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
        taskVO.currentOffset = currentOffset
        // Reads the instant bytes-per-second value and flushes it, so the next call measures a
        // fresh interval; that value is both stored and added to the running total.
        val currentTime = taskSpeed.instantBytesPerSecondAndFlush
        // Locking on DownloadConfig keeps the three shared fields consistent when several task
        // listeners report progress at the same time.
        synchronized(DownloadConfig) {
            DownloadConfig.lastUpdateTime = currentTime
            DownloadConfig.lastSpeedCheck += currentTime
            DownloadConfig.status++
        }
        // The same VO instance is published again after every progress step.
        DownloadTasks.updatedTask.setValue(taskVO)
    }
}
