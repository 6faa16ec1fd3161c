package androidx.recyclerview.widget

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * The list divider the home tab's frequent-users grid uses, under the build's name: a
 * [DividerItemDecoration] between rows, drawing [a] once it is set.
 */
class u_2(context: Context) : DividerItemDecoration(context, VERTICAL) {
    /** The divider drawable ([setDrawable]); null until set. */
    var a: Drawable? = null
        set(value) {
            field = value
            if (value != null) setDrawable(value)
        }
}
