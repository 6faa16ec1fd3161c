package anim

import android.view.View

/**
 * Fades a view in (made visible first) or out (gone once the fade ends).
 */
fun View.fadeVisible(visible: Boolean, duration: Long = 200L) {
    animate().cancel()
    if (visible) {
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).setDuration(duration).setListener(null).start()
    } else {
        if (visibility != View.VISIBLE) return
        animate().alpha(0f).setDuration(duration).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }.start()
    }
}
