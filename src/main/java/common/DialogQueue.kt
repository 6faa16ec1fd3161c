package common

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.DialogFragment
import app.dialog2.DialogHost
import dialog.UniversalDialogHolder
import events.EventBus

/**
 * The main screen's dialogs, one at a time: each is queued under its name, and when none of the
 * queued dialogs shows, the one whose name comes first in [priorities] (names not listed come
 * last) is shown. A dismissed dialog leaves the queue and the next one shows.
 */
class DialogQueue(private val priorities: List<String>) {

    /** The queued dialogs by name; a new dialog under a taken name replaces the old one. */
    val dialogs: LinkedHashMap<String, QueuedDialog> = LinkedHashMap()

    /** Set when the screen is destroyed: nothing is queued or shown afterwards. */
    var isDestroyed = false

    fun enqueue(name: String, dialog: DialogHost, context: Context?) {
        if (isDestroyed) return
        dialogs.remove(name)?.takeIf { it.dialog !== dialog }?.release()
        val queued = QueuedDialog(name, dialog, context)
        dialogs[name] = queued
        dialog.addOnDismissListener {
            if (dialogs[name] === queued) dialogs.remove(name)
            showNext()
        }
        showNext()
    }

    fun show(name: String, dialog: DialogHost, context: Context?) = enqueue(name, dialog, context)

    fun showDialog(name: String, dialog: DialogHost, context: Context?) = enqueue(name, dialog, context)

    private fun showNext() {
        if (isDestroyed || dialogs.values.any { it.dialog.isShowing() }) return
        val next = dialogs.values.sortedBy { rank(it.name) }.firstOrNull() ?: return
        if (!next.show()) {
            dialogs.remove(next.name)
            showNext()
        }
    }

    private fun rank(name: String): Int = priorities.indexOf(name).let { if (it < 0) priorities.size else it }

    class QueuedDialog(val name: String, val dialog: DialogHost, private val context: Context?) {

        /** Set once shown: a plain dialog shown before that no longer shows was dismissed (its listener runs later). */
        private var shown = false

        /** Shows the dialog; false when it can't be shown here, or (a plain dialog) was dismissed already. */
        fun show(): Boolean {
            if (shown && dialog is Dialog && !dialog.isShowing()) return false
            shown = true
            val ctx = context ?: (dialog as? Dialog)?.context ?: (dialog as? DialogFragment)?.context
            // The tree's dialogs (BaseDialog, BaseDialogFragment) show themselves in canShow, which refuses when
            // their screen is gone; showing them again here would add a dialog fragment twice.
            if (ctx != null) return dialog.canShow(ctx)
            // Without a context only a plain dialog (a wrapped one too) can still be shown.
            val target = ((dialog as? UniversalDialogHolder)?.dialog ?: dialog) as? Dialog ?: return false
            return try {
                target.show()
                true
            } catch (e: Exception) {
                EventBus.error(e) { "DialogQueue: show $name failed" }
                false
            }
        }

        /** Closes the dialog (the screen is going away). */
        fun release() = dialog.dismissDialog()
    }
}
