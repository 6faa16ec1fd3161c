package app.viewanim

import android.graphics.Typeface
import android.widget.TextView

/** The history tabs' title style: the selected tab's title bold and opaque, the others plain and dimmed. */
object ViewAnimUtil {
    @JvmStatic
    fun setSelectedStyle(title: TextView, selected: Boolean) {
        title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        title.alpha = if (selected) 1f else 0.6f
    }
}
