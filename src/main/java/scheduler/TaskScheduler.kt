package scheduler

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs deferred work off the main thread: the home screen hands it a task to run a few seconds
 * after it is created, so the work does not compete with the first frames.
 */
object TaskScheduler {

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /** Runs [task] once on the scheduler's background thread after [delaySeconds] seconds. */
    @JvmStatic
    fun schedule(delaySeconds: Int, task: Runnable) {
        executor.schedule(task, delaySeconds.toLong(), TimeUnit.SECONDS)
    }
}
