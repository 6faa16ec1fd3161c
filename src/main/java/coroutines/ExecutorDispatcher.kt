/*
 * Lets coroutines run on an existing Executor: dispatch hands each block straight to it, with no
 * queue of its own, and close shuts it down only when it is an ExecutorService.
 */
package coroutines

import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/** A coroutine dispatcher that runs each block on the given executor. */
class ExecutorDispatcher(override val executor: Executor) : ExecutorCoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.execute(block)
    }

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun toString(): String = executor.toString()
}
