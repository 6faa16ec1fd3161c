package pd

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/** Small view-state helpers of the guide dialog. */
object ViewAnimUtil {
    /** Shows the view (VISIBLE) or takes it out of the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Marks a tab title as the selected one: selected state and bold text, else normal. */
    @JvmStatic
    fun setSelected(textView: TextView, selected: Boolean) {
        textView.isSelected = selected
        textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }
}
