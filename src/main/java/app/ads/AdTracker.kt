package app.ads

import android.os.SystemClock

/**
 * Notes the last time an in-app web page was active (each request it loads); ad logic can read
 * [lastActiveTime] (elapsedRealtime ms, 0 before any page) to tell whether the user is busy there.
 */
class AdTracker private constructor() {

    @Volatile
    var lastActiveTime: Long = 0L
        private set

    fun track() {
        lastActiveTime = SystemClock.elapsedRealtime()
    }

    companion object {
        private val instance = AdTracker()

        @JvmStatic
        fun get(): AdTracker = instance
    }
}
