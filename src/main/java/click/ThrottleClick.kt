package click

import android.view.View
import app.click.ClickDebouncer

/** A click on [view] runs [action] at most once per [ms] milliseconds (see [ClickDebouncer]). */
fun throttleClick(ms: Long, action: (View) -> Unit, view: View) =
    ClickDebouncer.setDebouncedClick(ms, View.OnClickListener { action(it) }, view)
