package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.view.View
import android.view.Window
import app.dialog2.DialogHost

/**
 * Base of the app's plain dialogs: [canShow] shows the dialog when its activity is still alive,
 * [dismissDialog] closes it without throwing, and every listener added with [addOnDismissListener]
 * runs on dismiss, in the order added.
 */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), DialogHost {

    @JvmField
    val dismissListeners: ArrayList<DialogInterface.OnDismissListener> = ArrayList()

    init {
        setOnDismissListener(DismissListenerDispatcher(this))
    }

    /** A dialog always has its window from construction on, so subclasses read it as non-null. */
    override fun getWindow(): Window = super.getWindow()!!

    /** The view with this id in the content, typed as the caller reads it (null if it is absent). */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T

    /** Shows the dialog unless its activity is finishing or destroyed; true when it is showing. */
    override fun canShow(context: Context): Boolean {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) {
                if (c.isFinishing || c.isDestroyed) return false
                break
            }
            c = c.baseContext
        }
        return runCatching {
            if (!isShowing) show()
            true
        }.getOrDefault(false)
    }

    override fun dismissDialog() {
        dismissSafely()
    }

    override fun addOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListeners.add(listener)
    }

    fun addDismissListener(listener: DialogInterface.OnDismissListener) {
        addOnDismissListener(listener)
    }

    /** Dismisses the dialog if it is showing; a window error (activity already gone) is dropped. */
    fun dismissSafely() {
        if (!isShowing) return
        runCatching { dismiss() }
    }
}
