package viewclick

import android.view.View

/**
 * The app's debounced click ([app.view.setOnClick], 500 ms) under the name the family ads use; a
 * missing view gets nothing.
 */
object ViewClickBinder {
    @JvmStatic
    fun bind(view: View?, listener: View.OnClickListener) {
        if (view != null) app.view.setOnClick(view, listener)
    }
}
