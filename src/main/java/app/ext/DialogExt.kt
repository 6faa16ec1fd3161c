@file:JvmName("DialogExt")

package app.ext

import android.app.Dialog
import android.view.View
import app.click.ClickDebouncer

/** Dismisses the dialog if it is showing; a window error (activity already gone) is dropped. */
fun Dialog.dismissSafely() {
    if (!isShowing) return
    runCatching { dismiss() }
}

/** Runs block on a click, dropping taps within 500 ms of the last one passed on. */
fun View.clicks(block: () -> Unit) {
    ClickDebouncer.setDebouncedClick(500, { block() }, this)
}
