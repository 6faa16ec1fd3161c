/*
 * Contract implemented by BaseDialogFragment: check, dismiss, observe dismissal, query visibility.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface

interface DialogHost {
    fun canShow(context: Context): Boolean
    fun dismissDialog()
    fun addOnDismissListener(listener: DialogInterface.OnDismissListener)
    fun isShowing(): Boolean
}
