package extensions

import android.view.View

/**
 * Moves the view's content below the status bar by adding the bar's height to its top padding.
 */
fun fitStatusBar(view: View) {
    val res = view.resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id != 0) res.getDimensionPixelSize(id) else 0
    view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
}
