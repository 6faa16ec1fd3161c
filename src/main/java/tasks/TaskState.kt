package tasks

/**
 * The state a background download task reports: running, stopped by the user, finished or failed.
 * The wake lock is held while one is running (DOING) and released once it has ended.
 */
enum class TaskState {
    DOING,
    STOP,
    SUCCESS,
    FAIL,
}
