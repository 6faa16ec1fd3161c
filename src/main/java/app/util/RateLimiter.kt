/*
 * tryAcquire reports a tap as restricted when the item is selected and less than 20 s have passed
 * since lastTapTime, which this class only reads. It keeps the two latest call times. A restricted
 * call reschedules reset on the main handler for 1 s later, and an unrestricted call clears the
 * stored times.
 */
package app.util

import android.app.Activity
import android.os.SystemClock
import app.callbacks2.BooleanLogSupplier
import events.EventBus as Logger
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.toast.ToastManager
import java.util.LinkedList

class RateLimiter(reset: () -> Unit) {
    private val timestamps = LinkedList<Long>()
    var lastTapTime = 0L
    private val resetRunnable = Runnable { reset() }

    fun tryAcquire(act: Activity, isSelected: Boolean): Boolean {
        if (!isSelected) {
            return false
        }
        val timeNow = SystemClock.elapsedRealtime()
        val timestamps = timestamps

        timestamps.add(timeNow)
        if (timestamps.size > 2) {
            timestamps.removeFirst()
        }
        val count = timestamps.fold(0) { c, ts -> if (timeNow - ts < 30000L) c + 1 else c }
        Logger.debug { "tryAcquire: count: $count, timeNow: $timeNow, lastTapTime: $lastTapTime" }

        val isRestricted = timeNow - lastTapTime < 20000L

        if (isRestricted) {
            App.mainHandler.apply {
                removeCallbacks(resetRunnable)
                postDelayed(resetRunnable, 1000L)
            }
        } else {
            timestamps.clear()
        }
        Logger.debug { "tryAcquire: isRestricted: $isRestricted" }
        // After a clear, the first restricted tap counts 1 and shows no toast. A second restricted
        // tap within 30 s counts 2 and shows it.
        if (isRestricted && count != 1) {
            ToastManager.showRes(act, R.string.download_interval_limit)
        }
        return isRestricted
    }
}
