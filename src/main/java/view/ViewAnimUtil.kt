package view

import android.view.View

/**
 * View helpers of the startup screen.
 */
object ViewAnimUtil {

    /**
     * Moves a full-screen view's content below the status bar: its top padding grows by
     * [statusBarHeight] pixels.
     */
    @JvmStatic
    fun addStatusBarOffset(view: View, statusBarHeight: Int) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + statusBarHeight,
            view.paddingRight,
            view.paddingBottom
        )
    }
}
