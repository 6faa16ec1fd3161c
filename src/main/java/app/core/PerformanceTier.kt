package app.core

import android.app.ActivityManager
import android.content.Context
import com.synerix.android.appcontext.AppContextHolder

/**
 * The device's performance tier, judged once from its total RAM (the cores a test host reports are
 * not the device's); the start skips heavy pages (the launch paywall) on BAD and LOWER devices.
 */
object PerformanceTier {

    enum class Level {
        BAD,
        LOWER,
        MIDDLE,
        HIGH
    }

    @JvmStatic
    val current: Level by lazy { measure() }

    private fun measure(): Level {
        val info = ActivityManager.MemoryInfo()
        val activityManager =
            AppContextHolder.appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        activityManager?.getMemoryInfo(info)
        val totalMb = info.totalMem / 1024 / 1024
        return when {
            // An unknown RAM size (0) is not held against the device.
            totalMb in 1 until 2048 -> Level.BAD
            totalMb in 2048 until 4096 -> Level.LOWER
            totalMb in 4096 until 8192 -> Level.MIDDLE
            else -> Level.HIGH
        }
    }
}
