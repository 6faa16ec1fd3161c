package tools

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread: the login screens' follow-ups after a page or login event. */
object MainThreadPoster {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun post(block: () -> Any?) {
        handler.post { block() }
    }
}
