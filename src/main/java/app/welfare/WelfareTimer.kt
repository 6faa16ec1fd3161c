package app.welfare

import android.os.Handler
import android.os.Looper
import app.welfare.timer.CountdownTicker
import events.EventBus
import java.util.Calendar

/**
 * The welfare day timer. [start] begins a new welfare day: it reloads today's tasks, opens the rewards again and
 * arranges for itself to run once more when the next day begins. [lockUntilNextDay] keeps the rewards locked until
 * then, counting the time left down through [CountdownTicker].
 */
object WelfareTimer {

    private val handler = Handler(Looper.getMainLooper())

    /** Runs [start] again when the next day begins. */
    private val nextDay = DelayedTaskRunnable(0)

    private var ticker: CountdownTicker? = null

    /** The start of the day after [millis], in local time. */
    @JvmStatic
    fun nextDayStart(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        add(Calendar.DAY_OF_YEAR, 1)
    }.timeInMillis

    /** Begins the current welfare day and plans the next one. */
    @JvmStatic
    fun start() {
        val startTime = System.currentTimeMillis()
        val endTime = nextDayStart(startTime)
        EventBus.instance.debug(ResetTimerMessage(startTime, endTime))
        ticker?.cancel()
        ticker = null
        WelfareManager.updateRemaining(0L)
        WelfareManager.loadTasks()
        checkNextDay(endTime - startTime)
    }

    /** Locks the rewards until the next day begins, posting the time left each second. */
    @JvmStatic
    fun lockUntilNextDay() {
        val now = System.currentTimeMillis()
        val left = nextDayStart(now) - now
        ticker?.cancel()
        WelfareManager.updateRemaining(left)
        ticker = CountdownTicker(left).also { it.start() }
    }

    private fun checkNextDay(delayTime: Long) {
        EventBus.instance.debug(CheckNextDayMessage(delayTime))
        handler.removeCallbacks(nextDay)
        handler.postDelayed(nextDay, delayTime)
    }
}
