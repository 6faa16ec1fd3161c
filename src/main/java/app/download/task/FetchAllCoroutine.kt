/*
 * Rebuilds the in-memory download list from the database by grouping link rows under their media
 * rows by matching source, then publishes it, rechecks each task's local files, posts events and
 * restarts unfinished downloads. Any exception is printed and swallowed.
 */
package app.download.task

import android.app.Application
import app.action.DeferredAction
import app.parse.BoundThunk
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.downloads.db.MediaInfoDatabase2
import app.db.media.MediaInfo
import download.task.DownloadTaskVO
import java.util.concurrent.CopyOnWriteArrayList
import events.EventBus

fun fetchAll(application: Application) {
    try {
        val tasks: MutableList<LinkInfo> =
            MediaInfoDatabase2.getInstance(application.getApplicationContext()).mediaInfoDao().getAll()
        val linkInfoList: MutableList<MediaInfo> =
            MediaInfoDatabase2.getInstance(application.getApplicationContext()).linkInfoDao().getAll()
        val taskList: MutableList<DownloadTaskVO> = ArrayList<DownloadTaskVO>(linkInfoList.size)
        for (info: MediaInfo in linkInfoList) {
            // The rename is made only on the row object and is not written back here.
            if (info.type == "single_photo")
                info.type = "photo"
            val downloadTaskVO: DownloadTaskVO = DownloadTaskVO(info)

            // Attach every link that belongs to this media entry
            downloadTaskVO.linkInfoList.addAll(
                tasks.filter { it.source == info.source }
            )
            taskList.add(downloadTaskVO)
        }

        EventBus.post(
            DeferredAction(
                taskList,
                6
            )
        )

        // The list is published before the file checks, then again after isTaskComplete has set
        // each isLocalExists. LiveData.setValue requires the main thread.
        DownloadTasks.taskList.setValue(
            CopyOnWriteArrayList<DownloadTaskVO>(
                taskList
            )
        )

        if (taskList != null) {
            for (taskVO in taskList) {
                DownloadTasks.isTaskComplete(application, taskVO)
            }
            DownloadTasks.taskList.setValue(
                CopyOnWriteArrayList<DownloadTaskVO>(
                    taskList
                )
            )
        }
        EventBus.post(BoundThunk(taskList, 9))

        // restartTasks does nothing for an empty list or without a connected network.
        DownloadTasks.restartTasks(application, taskList)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
