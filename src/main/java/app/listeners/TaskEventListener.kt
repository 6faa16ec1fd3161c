package app.listeners

import androidx.lifecycle.Observer
import app.downloads2.DownloadListFragment
import download.task.DownloadTaskVO

/**
 * Observer of the active download task (DownloadTasks.activeTask). The id is the one its caller
 * passes: 1 is the download list, which refreshes the changed task's row.
 */
class TaskEventListener(private val target: Any, private val id: Int) : Observer<DownloadTaskVO?> {
    override fun onChanged(value: DownloadTaskVO?) {
        if (value != null) {
            (target as DownloadListFragment).refreshTask(value)
        }
    }
}
