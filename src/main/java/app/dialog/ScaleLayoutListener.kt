/*
 * Shows or hides the dialog's scaleFrameLayout on setScaleVisible, mapping false to GONE rather
 * than INVISIBLE.
 */
package app.dialog

import android.view.View
import app.binding.GridScreenBindingBase
import app.state.StateListener

class ScaleLayoutListener(private val dialog: MoreDialog) : StateListener(12) {
    override fun setScaleVisible(visible: Boolean) {
        (dialog.binding as GridScreenBindingBase).scaleFrameLayout.setVisibility(
            if (visible) View.VISIBLE else View.GONE
        )
    }
}
