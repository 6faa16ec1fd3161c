package app.download.task

import download.task.DownloadTaskVO

/** Log line about a task; kind 0: its saved file was not found on the device. */
class TaskEvent(private val task: DownloadTaskVO, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "DownloadTT:: file missing: source=${task.mediaInfo.source}"
        else -> "DownloadTT:: task event $kind: source=${task.mediaInfo.source}"
    }
}
