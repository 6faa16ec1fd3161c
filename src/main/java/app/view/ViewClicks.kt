@file:JvmName("ViewClicks")

package app.view

import android.view.View
import app.click.ClickDebouncer

/** Sets a click listener that drops taps coming within 500 ms of the last one passed on. */
fun setOnClick(view: View, listener: View.OnClickListener) {
    ClickDebouncer.setDebouncedClick(500, listener, view)
}

/**
 * The same for a handler written as a function of the clicked view (the app's merged click
 * classes implement Function1); a View.OnClickListener is used as it is, and a Kotlin lambda
 * without a parameter (the family ad's close button) is called without the view.
 */
fun setOnClick(view: View, listener: Any) {
    if (listener is View.OnClickListener) {
        setOnClick(view, listener)
        return
    }
    if (listener is Function0<*>) {
        ClickDebouncer.setDebouncedClick(500, { listener() }, view)
        return
    }
    @Suppress("UNCHECKED_CAST")
    val function = listener as (View) -> Any?
    ClickDebouncer.setDebouncedClick(500, { function(it) }, view)
}

/** The same 500 ms debounced click, for callers that name the binder object. */
object ViewClickBinder {
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = app.view.setOnClick(view, listener)

    @JvmStatic
    fun setOnClick(view: View, listener: Any) = app.view.setOnClick(view, listener)
}
