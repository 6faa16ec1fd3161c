package app.binder

import android.view.View

/** Debounced clicks (500 ms) for handlers written as functions of the clicked view. */
object ClickBinder {
    @JvmStatic
    fun bind(view: View, listener: (View) -> Any?) = app.view.setOnClick(view, listener)
}
