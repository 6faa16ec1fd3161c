package app.welfare.model

/**
 * One welfare task (for example the no-ads task): done [progress] times of [goal]; [status] 0
 * while open and 1 once completed; [pending] while its completion is not yet shown.
 * [taskIndex] is its place in the day's sequence of [taskCount] tasks.
 */
class WelfareTask(
    @JvmField var status: Int = 0,
    @JvmField var progress: Int = 0,
    @JvmField var goal: Int = 0,
    @JvmField var pending: Boolean = false,
    @JvmField var taskIndex: Int = 0,
    @JvmField var taskCount: Int = 0,
) {
    override fun toString(): String =
        "WelfareTask(status=$status, progress=$progress/$goal, pending=$pending, index=$taskIndex/$taskCount)"
}
