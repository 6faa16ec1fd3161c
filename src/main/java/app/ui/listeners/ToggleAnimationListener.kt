package app.ui.listeners

import android.animation.Animator

/**
 * The show and hide animations of a view that a pair of buttons toggles (ViewClickHandler kind 1):
 * before either starts, [resetState] stops whichever is still running, so the two never overlap.
 */
class ToggleAnimationListener(
    @JvmField val showAnimation: Animator,
    @JvmField val hideAnimation: Animator,
) {
    fun resetState() {
        showAnimation.cancel()
        hideAnimation.cancel()
    }
}
