package views

import android.view.View

/** View show/hide helpers of the login screen. */
object ViewAnimUtil {

    private const val DURATION = 200L

    /** Hides [view]: a fade to transparent first when [animate], else at once. */
    @JvmStatic
    fun fadeOut(view: View, animate: Boolean) {
        view.animate().cancel()
        if (!animate || view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.GONE
            return
        }
        view.animate().alpha(0f).setDuration(DURATION).withEndAction { view.visibility = View.GONE }.start()
    }
}
