package time

import android.os.Handler
import androidx.lifecycle.MutableLiveData

/**
 * A clock for the welfare countdowns: once started it posts the current time (ms) to
 * [timeLiveData] every second on [handler], which the application sets before starting it.
 */
object TimeTicker {
    private const val TICK_MS = 1000L

    @JvmField
    var handler: Handler? = null

    @JvmField
    val timeLiveData: MutableLiveData<Long> = MutableLiveData()

    private var ticking = false

    private val tick: Runnable = object : Runnable {
        override fun run() {
            updateNow()
            handler?.postDelayed(this, TICK_MS)
        }
    }

    /** Starts the ticks; a second call while ticking changes nothing. */
    @JvmStatic
    fun startTicking() {
        if (ticking) return
        ticking = true
        handler?.postDelayed(tick, TICK_MS)
    }

    /** Posts the current time at once (on the main thread). */
    @JvmStatic
    fun updateNow() {
        timeLiveData.value = System.currentTimeMillis()
    }
}
