package clicks

import android.view.View
import app.click.ClickDebouncer

/** Runs [action] on a click; taps within 500 ms of the last one are dropped. */
fun View.onClicked(action: (View) -> Unit) {
    ClickDebouncer.setDebouncedClick(500, View.OnClickListener { action(it) }, this)
}

/** Runs [action] on a click; taps within 500 ms of the last one are dropped. */
fun View.clickNoRepeat(action: (View) -> Unit) {
    ClickDebouncer.setDebouncedClick(500, View.OnClickListener { action(it) }, this)
}
