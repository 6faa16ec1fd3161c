/*
 * Feeds each frame of the closing progress animation into a ParseAdController: the animated float
 * becomes its progress and is passed, with the unchanged status, to its callback.
 */
package app.parse

import android.animation.ValueAnimator

class AlphaAnimListener(
    private val captured: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Kind 0 expects a ParseAdController; other kinds do nothing.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val ref = captured as ParseAdController
                val value = animation.getAnimatedValue() as Float
                ref.progress = value
                ref.callback.invoke(value, ref.status)
            }
        }
    }
}
