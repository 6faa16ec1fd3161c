package logdispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

/** The dispatcher the disk log writes on: one background thread, so lines keep their order. */
object LogDispatchers {
    @JvmStatic
    val dispatcher: CoroutineDispatcher by lazy {
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "disk-log").apply { isDaemon = true }
        }.asCoroutineDispatcher()
    }
}
