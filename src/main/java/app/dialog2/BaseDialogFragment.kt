/*
 * Common base for the app's dialog fragments, implementing DialogHost on top of
 * BottomSheetDialogFragment. dismissSafely raises the dismissing flag that isShowing reads, and
 * onDismiss forwards each dismissal to the listeners gathered by addOnDismissListener.
 * onCreateDialog returns a plain AppCompatDialog, so subclasses get bottom-sheet behavior only by
 * overriding it, as BaseBottomSheetFragment does.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import app.core.ViewUtils2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseDialogFragment : BottomSheetDialogFragment(), DialogHost {

    private val logTag by lazy { javaClass.simpleName }

    /** True until the first onResume. */
    var initialResume: Boolean = true

    /** Set to true once dismissSafely() has been called — isShowing() returns false. */
    var dismissing: Boolean = false

    /**
     * Never cleared, and duplicates are kept, so a listener added twice is called twice per
     * dismissal.
     */
    val dismissListeners: ArrayList<DialogInterface.OnDismissListener> = ArrayList()

    final override fun canShow(context: Context): Boolean {
        return ViewUtils2.showDialogSafely(this, context)
    }

    final override fun dismissDialog() {
        dismissSafely()
    }

    final override fun addOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListeners.add(listener)
    }

    final override fun isShowing(): Boolean {
        return isAdded && getDialog()?.isShowing() == true && !dismissing
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), getTheme())
    }

    fun dismissSafely() {
        // Set before dismissing so isShowing turns false at once, even if dismissAllowingStateLoss
        // throws, which runCatching swallows.
        dismissing = true
        runCatching {
            dismissAllowingStateLoss()
        }
    }

    /** Closes the dialog as its own buttons do ([dismissSafely]). */
    fun closeDialog() {
        dismissSafely()
    }

    public override fun onResume() {
        super.onResume()
        if (initialResume) {
            initialResume = false
        }
    }

    public override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        for (listener in dismissListeners) {
            listener.onDismiss(dialog)
        }
    }
}
