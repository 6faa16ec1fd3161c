/*
 * Holds the shared story status for the startup lambdas, which drive it through changeStatus. On
 * each real change it may schedule restartRunnable on a main-looper handler, using delays from
 * HelperParam.current when InsApiConfig allows retries, and then notifies statusListener.
 */
package app.startup

import android.os.Handler
import android.os.Looper
import app.download.callback.CallbackDispatcher
import app.instagram.fetch.InsApiConfig
import events.EventBus as LazyLogger
import story.status.StoryStatus

object StoryLoginHelper {

    val handler = Handler(Looper.getMainLooper())
    var status: StoryStatus? = null
    var statusListener: CallbackDispatcher? = null

    val restartRunnable = PreloadRunnable()

    fun changeStatus(newStatus: StoryStatus?) {
        LazyLogger.post {
            "StoryLoginHelperTT:: changedStatus: newStatus: $newStatus, curStatus: $status"
        }
        // Repeating the current status returns early, so no restart is scheduled and the listener
        // is not called.
        if (status == newStatus) {
            // Same status
            return
        }
        status = newStatus

        LazyLogger.post(CheckRestartLog)
        val curHelperParam = HelperParam.current
        if (curHelperParam != null) {
            val restartDelays = curHelperParam.statusDelays
            val curStatus = status
            if (curStatus != null && InsApiConfig.instance.isRetryEnabled) {
                // Delay picked by the status position; -1 means no restart
                val restartDelay = when (curStatus.ordinal) {
                    // For example, ordinal 1 waits statusDelays.secondDelay, while ordinal 3 or
                    // higher yields -1.
                    0 -> restartDelays.firstDelay
                    1 -> restartDelays.secondDelay
                    2 -> restartDelays.thirdDelay
                    else -> -1L
                }
                if (restartDelay != -1L) {
                    LazyLogger.post(DealRunnableLog)
                    // Removing first keeps at most one pending restart, and each new change
                    // restarts the countdown.
                    handler.removeCallbacks(restartRunnable)
                    handler.postDelayed(restartRunnable, restartDelay)
                }
            }
        }
        statusListener?.invoke(newStatus)
    }
}
