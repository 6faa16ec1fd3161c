package app.bus

import android.os.Handler
import android.os.Looper

/**
 * Hands parse results to the main thread, in the order they are posted.
 */
object ResultBus {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }
}
