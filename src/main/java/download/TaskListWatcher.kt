package download

/** A screen part that shows the download task list and redraws itself when the list changes. */
interface TaskListWatcher {
    fun onTaskListChanged()
}
