/*
 * Runs scraper calls on a shared three-thread pool with a bounded wait, and reports each outcome.
 * parseWithTimeout launches a block on the pool and blocks the caller on a latch until the block
 * finishes or its time budget runs out. It then returns whatever result had been stored.
 * sendParseRequest launches a report on a separate network executor with the elapsed time and a
 * success code. Both methods measure time as SystemClock.elapsedRealtime() minus startTime, so
 * startTime must come from that same clock.
 */
package selnevia.instagram.video.downloader.photo.parse.reptile

import report.NetworkConfig
import report.ParseRequest
import app.instagram.fetch.InsApiConfig
import events.EventBus

import android.os.SystemClock

import com.synerix.android.ump.ins.data.InsPostData

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object ReptileParserHelper {
    /**
     * Three threads cap how many blocks run at once. A block that overruns its wait keeps its
     * thread busy, because the latch timeout does not cancel it.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(3)

    fun getLogger() = EventBus.dispatcher.apply { setTag("ReptileParser") }

    // Runs the block on the pool and waits at most the remaining time, clamped to [minTimeout, timeout]
    fun parseWithTimeout(
        startTime: Long,
        timeout: Long,
        minTimeout: Long,
        block: () -> InsPostData,
    ): InsPostData? {
        // The overall budget is 60 s from startTime. Example: started 45 s ago gives 15000 ms,
        // which is returned as is when minTimeout is 10000 and timeout is 30000. Started 55 s ago
        // gives 5000, which is raised to 10000.
        val maxTime = 60 * 1000L - (SystemClock.elapsedRealtime() - startTime)
        // The upper clamp is applied last, so when minTimeout exceeds timeout the result is
        // timeout.
        val finalTimeout = maxTime.coerceAtLeast(minTimeout).coerceAtMost(timeout)

        // Stays null if the wait ends before the block assigns its result.
        var postData: InsPostData? = null
        val latch = CountDownLatch(1)

        CoroutineScope(executor.asCoroutineDispatcher()).launch {
            // If the block throws, the error is logged and the latch is still released, so the
            // caller gets null without waiting the full time.
            try {
                postData = block()
            } catch (e: Exception) {
                getLogger().d { e.toString() }
            } finally {
                latch.countDown()
            }
        }

        try {
            latch.await(finalTimeout, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            getLogger().d { e.toString() }
        }
        return postData
    }

    @JvmStatic
    fun sendParseRequest(parseName: String, link: String, data: InsPostData?, startTime: Long) {
        // Returns without reporting when there is no report value for this parser name or no app
        // context.
        val product = InsApiConfig.instance.getReportValue(parseName) ?: return
        val context = InsApiConfig.appContext ?: return
        // 2000 marks a parsed result and -1 marks no result.
        val requestCode = if (data != null) 2000 else -1
        val executor = NetworkConfig.executor
        // The report runs on NetworkConfig.executor, not the parse pool, and this method returns
        // without waiting for it. The spent time is taken at call time.
        CoroutineScope(executor.asCoroutineDispatcher()).launch(
            block = ParseRequest(
                product = product,
                sitePrefix = parseName,
                requestCode = requestCode,
                spendTime = SystemClock.elapsedRealtime() - startTime,
                link = link,
                method = "",
                context = context,
                host = "ins3lite",
                errorMessage = ""
            )
        )
    }
}
