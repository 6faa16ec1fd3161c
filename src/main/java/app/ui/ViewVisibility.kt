@file:JvmName("ViewVisibility")

package app.ui

import android.view.View
import app.anim.setVisibleAnimated

/** Shows or hides the view with a fade; onEnd runs when the animation is done. */
fun View.animateVisibility(visible: Boolean, onEnd: () -> Unit) {
    setVisibleAnimated(visible) { onEnd() }
}
