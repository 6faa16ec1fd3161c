package app.events

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread, for answers that arrive on a background thread. */
object EventDispatcher {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: Runnable) {
        mainHandler.post(action)
    }
}
