package ui

import android.os.Handler
import android.os.Looper

/** Runs small tasks on the main (UI) thread. */
object UiTasks {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [task] at once when called on the main thread, else posts it there. */
    fun run(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task()
        } else {
            mainHandler.post { task() }
        }
    }
}
