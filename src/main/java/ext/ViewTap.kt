package ext

import android.view.View
import app.click.ClickDebouncer

/** A tap on this view runs [action] at most once per [ms] milliseconds. */
fun View.tap(ms: Long, action: (View) -> Unit) =
    ClickDebouncer.setDebouncedClick(ms, View.OnClickListener { action(it) }, this)
