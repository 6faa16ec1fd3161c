package app.reward

import android.view.View
import app.click.ClickDebouncer

/** Sets [listener] as the click listener; taps within 500 ms of the last one are dropped. */
fun View.onClickDebounced(listener: View.OnClickListener) {
    ClickDebouncer.setDebouncedClick(500, listener, this)
}
