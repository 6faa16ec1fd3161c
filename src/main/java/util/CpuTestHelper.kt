package util

import android.os.SystemClock
import androidx.core.os.bundleOf
import app.core.EventTracker

/** Measures how fast this device's CPU runs a fixed piece of work and reports the time. */
object CpuTestHelper {
    /** Rounds of the fixed work; the same on every device so the times compare. */
    private const val ROUNDS = 200_000

    /** Runs the work once (call it off the main thread) and logs "cpu_test" with the milliseconds. */
    @JvmStatic
    fun test(): Long {
        val start = SystemClock.elapsedRealtime()
        var hash = 17L
        for (i in 0 until ROUNDS) {
            hash = hash * 31 + (i xor (hash ushr 7).toInt())
        }
        val elapsed = SystemClock.elapsedRealtime() - start
        EventTracker.logEvent("cpu_test", bundleOf("time" to elapsed.toString(), "check" to (hash and 1L).toString()))
        return elapsed
    }
}
