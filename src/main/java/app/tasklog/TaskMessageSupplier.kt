package app.tasklog

/** Log line of a download task handed on by a list callback; kind 5: the task that was picked. */
class TaskMessageSupplier(private val task: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any = when (kind) {
        5 -> "DownloadTT:: onTaskPicked: task: $task"
        else -> "DownloadTT:: task $kind: $task"
    }
}
