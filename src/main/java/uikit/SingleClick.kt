package uikit

import android.view.View
import app.click.ClickDebouncer

/**
 * A tap on [view] runs [action] once; taps within 500 ms of the last one that ran are dropped, so
 * a double tap does not run it twice. A null view is left alone.
 */
fun setSingleClick(view: View?, action: () -> Unit) {
    view ?: return
    ClickDebouncer.setDebouncedClick(500, View.OnClickListener { action() }, view)
}
