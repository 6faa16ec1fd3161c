package app.task

import androidx.lifecycle.LifecycleOwner
import app.download.task.DownloadTasks

/**
 * Keeps a page of saved posts in step with the downloads while [owner] lives: [onTaskUpdated] hears each
 * download task that changed, [onTasksRemoved] each list of tasks that were deleted, and [onTaskCompleted]
 * each task that finished.
 */
class RenameClick(
    owner: LifecycleOwner,
    private val onTaskUpdated: (Any?) -> Any?,
    private val onTasksRemoved: (Any?) -> Any?,
    private val onTaskCompleted: (Any?) -> Any?
) {
    init {
        DownloadTasks.updatedTask.observe(owner) { task -> if (task != null) onTaskUpdated(task) }
        DownloadTasks.removedTasks.observe(owner) { tasks -> if (!tasks.isNullOrEmpty()) onTasksRemoved(tasks) }
        DownloadTasks.completedTask.observe(owner) { task -> if (task != null) onTaskCompleted(task) }
    }
}
