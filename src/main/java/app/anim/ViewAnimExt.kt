@file:JvmName("ViewAnimExt")

package app.anim

import android.view.View

/** Fades the view in (ViewAnimUtil.showAnimated) or out and then GONE; onEnd runs when it is done. */
fun View.setVisibleAnimated(visible: Boolean, onEnd: () -> Any?) {
    if (visible) {
        ViewAnimUtil.showAnimated(this, onEnd = onEnd)
        return
    }
    animate().cancel()
    animate().alpha(0f).setDuration(300L)
        .withEndAction {
            visibility = View.GONE
            alpha = 1f
            onEnd()
        }
        .start()
}

/** The default-argument bridge form of ViewAnimUtil.showAnimated (mask: defaults taken). */
fun View.showAnimated(onEnd: (() -> Any?)?, mask: Int) {
    ViewAnimUtil.showAnimated(this, onEnd = onEnd ?: {})
}
