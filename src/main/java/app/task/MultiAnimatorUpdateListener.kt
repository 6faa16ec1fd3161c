/*
 * Only kind 0 acts: it scales the target view on each animation frame.
 */
package app.task

import android.animation.ValueAnimator
import android.view.View

class MultiAnimatorUpdateListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animation.animatedValue as Float
                // Maps an animated value of 0..1 to a scale of 0.82..1.0, so 0.5 gives 0.91. The
                // animator must produce Float values.
                val scale = 0.82f + value * 0.18f
                val view = target as View
                view.scaleX = scale
                view.scaleY = scale
            }
        }
    }
}
