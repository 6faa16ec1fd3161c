@file:JvmName("ViewClick")

package clicks

import android.view.View
import app.click.ClickDebouncer

/** Sets listener on view, dropping taps within ms of the last one passed on. */
fun viewClick(ms: Long, listener: View.OnClickListener, view: View) {
    ClickDebouncer.setDebouncedClick(ms, listener, view)
}
