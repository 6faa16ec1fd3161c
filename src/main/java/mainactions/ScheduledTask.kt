package mainactions

/**
 * The task the home screen hands to [scheduler.TaskScheduler] when it is created. The tree does
 * not hold its body (nothing says what the deferred work was), so it runs nothing.
 */
class ScheduledTask : Runnable {
    override fun run() {
    }
}
