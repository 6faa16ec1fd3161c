package ump.parse

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object NetworkConfig {
    /**
     * At most two tasks run at once; the rest wait in the queue.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(2)

    val jsonMediaType = lazy(MediaTypeFactory)
}
