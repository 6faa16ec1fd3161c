package app.dispatch5

/**
 * Told by the welfare observers when a task changed: [onReady] for the no-ads task (also when the lock
 * countdown ran out), [onBackoff] for the batch-download task, [onFailure] for the no-login task.
 * [WelfareContentRenderer] redraws the section of that task.
 */
interface ShareUtils {
    fun onReady()
    fun onBackoff()
    fun onFailure()
}
