/*
 * Holds one shared pool of five fixed worker threads.
 */
package app.ins.parser

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object InsThreadPool {
    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(5)
}
