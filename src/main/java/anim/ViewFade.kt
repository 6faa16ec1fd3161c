package anim

import android.view.View

/**
 * Shows the top view of a screen once its bars are styled (BaseImmersiveActivity.applyBarStyle): faded in when
 * [animate], else at once. The screen's content is that view or sits in it, so it never goes out of sight here.
 */
fun View.fadeVisible(animate: Boolean, duration: Long = 200L) {
    animate().cancel()
    alpha = if (animate) 0f else 1f
    visibility = View.VISIBLE
    if (animate) {
        animate().alpha(1f).setDuration(duration).setListener(null).start()
    }
}
