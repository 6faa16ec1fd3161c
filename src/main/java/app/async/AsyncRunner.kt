package app.async

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs short jobs off the main thread, one after another. */
object AsyncRunner {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "AsyncRunner").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
