/*
 * Exposes startup facts. The process start time is captured when this object is first touched. The
 * first-startup time, first-record time and start-up count are read from CommonPrefs' shared file,
 * reading 0 when unset. The getters reread preferences on every access, so values written
 * elsewhere show up at once.
 */
package app.util

import kotlin.lazy

import app.parse.StaticValueProvider

import android.os.SystemClock

import com.synerix.android.appcontext.AppContextHolder

object StartupTracker {
    @JvmStatic
    val launchCount: Int

    private val staticValueLazy = lazy(StaticValueProvider(8))

    @JvmStatic
    val appStartTime: Long

    @JvmStatic
    val firstStartupTime: Long
        get() {
            val appContext = AppContextHolder.appContext
            return CommonPrefs.getLong2(appContext, "user_first_startup_time", 0)
        }

    @JvmStatic
    val firstRecordTime: Long
        get() {
            return kotlin.run {
                val appContext = AppContextHolder.appContext
                kotlin.run {
                    return@run CommonPrefs.getLong2(appContext, "user_first_record_time", 0)
                }
            }
        }

    @JvmStatic
    val startUpTimes: Int
        get() {
            return kotlin.run {
                val appContext = AppContextHolder.appContext
                kotlin.run {
                    return@run CommonPrefs.getIntOrZero(appContext, "start_up_times")
                }
            }
        }

    /**
     * True only when the stored count is exactly 1; an unset count reads 0 and gives false.
     */
    @JvmStatic
    fun isFirstStartup(): Boolean
        = startUpTimes == 1

    @JvmStatic
    fun isRecordedToday(): Boolean {
        val firstRecordTime = StartupTracker.firstRecordTime
        var recordedToday = true
        // An unset record time of 0 skips the comparison and returns true.
        if (firstRecordTime != 0L) {
            val recordTime = StartupTracker.firstRecordTime
            val nowTime = System.currentTimeMillis()
            try {
                val lastCal = java.util.Calendar.getInstance()
                val nowCal = java.util.Calendar.getInstance()
                lastCal.timeInMillis = recordTime
                nowCal.timeInMillis = nowTime
                // Calendar fields 6 and 1 are DAY_OF_YEAR and YEAR, so the same day number in
                // different years still gives false.
                if (lastCal[6] != nowCal[6] || lastCal[1] != nowCal[1]) {
                    recordedToday = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                recordedToday = false
            }
        }
        return recordedToday
    }

    init {
        launchCount = 0

        // elapsedRealtime counts from boot, including sleep, so this value should only be compared
        // with other elapsedRealtime readings.
        appStartTime = SystemClock.elapsedRealtime()
    }
}
