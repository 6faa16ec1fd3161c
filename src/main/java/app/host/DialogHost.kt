package app.host

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import events.EventBus

/**
 * Shows and closes dialogs without crashing: nothing happens for a null dialog or when its
 * activity is finishing or destroyed, and a window error is logged instead of thrown.
 */
object DialogHost {

    @JvmStatic
    fun show(dialog: Dialog?) {
        if (dialog == null || dialog.isShowing || !isAlive(dialog.context)) return
        // Dialogs that implement the tree's DialogHost interface show themselves in canShow, which
        // refuses when their activity is gone.
        if (dialog is app.dialog2.DialogHost) {
            dialog.canShow(dialog.context)
            return
        }
        try {
            dialog.show()
        } catch (e: Exception) {
            EventBus.error(e) { "show failed: $dialog" }
        }
    }

    @JvmStatic
    fun dismiss(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing) return
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            EventBus.error(e) { "dismiss failed: $dialog" }
        }
    }

    @JvmStatic
    fun showSafely(dialog: Dialog?) = show(dialog)

    @JvmStatic
    fun showDialog(dialog: Dialog?) = show(dialog)

    @JvmStatic
    fun safeShow(dialog: Dialog?) = show(dialog)

    /** Shows a dialog, or a DialogFragment on the given activity, unless that activity is gone. */
    @JvmStatic
    fun showDialogSafely(dialog: Any?, context: Context?) {
        when (dialog) {
            is Dialog -> show(dialog)
            is androidx.fragment.app.DialogFragment -> {
                val activity = context as? androidx.fragment.app.FragmentActivity ?: return
                if (!isAlive(activity) || activity.supportFragmentManager.isStateSaved) return
                try {
                    dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    EventBus.error(e) { "show failed: $dialog" }
                }
            }
        }
    }

    @JvmStatic
    fun dismissSafely(dialog: Dialog?) = dismiss(dialog)

    @JvmStatic
    fun dispose(dialog: Dialog?) = dismiss(dialog)

    /** Back press on a dialog: cancels it (cancel listeners run, then it is dismissed). */
    @JvmStatic
    fun handleBack(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing) return
        try {
            dialog.cancel()
        } catch (e: Exception) {
            EventBus.error(e) { "cancel failed: $dialog" }
        }
    }

    private fun isAlive(context: Context): Boolean {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return !c.isFinishing && !c.isDestroyed
            c = c.baseContext
        }
        return true
    }
}
