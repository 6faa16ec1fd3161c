package app.media2

import android.content.Context
import download.task.DownloadTaskVO

/** Whether this task's downloaded file is missing; see [MediaFileUtils.isTaskFileMissing]. */
fun DownloadTaskVO.isTaskFileMissing(context: Context): Boolean =
    MediaFileUtils.isTaskFileMissing(this, context)
