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

    /** The same for a handler written as a function of the clicked view (a merged click class). */
    @JvmStatic
    fun bind(view: View?, listener: Any) {
        if (view != null) app.view.setOnClick(view, listener)
    }
}
