package p4

import android.view.View

/** The debounced click (500 ms) of the guide dialog's buttons, for handlers written as functions. */
object ViewClickBinder {
    @JvmStatic
    fun bind(view: View, listener: (View) -> Any?) = app.view.setOnClick(view, listener)
}
