package app.dialog

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.dialog2.BaseBindingDialogFragment

/**
 * The link-input dialog as the click handlers see it (HomeFragment is the screen's class): the
 * activity it was opened from, a paste from the clipboard, and closing.
 */
abstract class InputDialog(@JvmField val context: Context) : BaseBindingDialogFragment<ViewDataBinding>() {

    /** Fills the input from the clipboard; userRequested shows a toast for a missing link. */
    abstract fun pasteFromClipboard(userRequested: Boolean)

    fun close() {
        dismissSafely()
    }
}
