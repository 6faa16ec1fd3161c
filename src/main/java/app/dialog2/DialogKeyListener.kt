package app.dialog2

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back key on a dialog fragment's window: the press is consumed and, when it is released, the
 * fragment is dismissed through [BaseDialogFragment.dismissSafely] (so no state-loss error) if
 * [cancelable] allows it. Other keys go on to the dialog.
 */
open class DialogKeyListener(private val fragment: BaseDialogFragment) : DialogInterface.OnKeyListener {

    open val cancelable: Boolean
        get() = true

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP && cancelable) {
            fragment.dismissSafely()
        }
        return true
    }
}

/** Back key of [BaseSizedDialogFragment]: dismisses only where the fragment lets back cancel it. */
class SizedDialogKeyListener(private val fragment: BaseSizedDialogFragment<*>) : DialogKeyListener(fragment) {
    override val cancelable: Boolean
        get() = fragment.isDialogCancelable()
}

/** Back key of [BaseBottomSheetFragment]: always dismisses the sheet. */
class BottomSheetKeyListener(fragment: BaseBottomSheetFragment<*>) : DialogKeyListener(fragment)
