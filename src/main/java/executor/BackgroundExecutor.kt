package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the timeline tasks' jobs (store, merge, then call back) off the calling thread, one at a
 * time in submission order, so two loads of one timeline never merge at once.
 */
object BackgroundExecutor {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "timeline-background").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(job: () -> Any?) {
        executor.execute { job() }
    }
}
