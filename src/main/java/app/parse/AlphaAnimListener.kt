package app.parse

import android.animation.ValueAnimator

class AlphaAnimListener(
    private val captured: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Kind 0 expects a ParseAdController, and any other kind an x8.b_2.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val ref = captured as ParseAdController
                val value = animation.getAnimatedValue() as Float
                ref.progress = value
                ref.callback.invoke(value, ref.status)
            }
            else -> {
                val ref = captured as x8.b_2
                val value = animation.getAnimatedValue() as Float
                // Scales 0..1 to an alpha of 0..255, truncated, so 0.5 gives 127.
                ref.j.setAlpha((255.0f * value).toInt())
                ref.x = value
            }
        }
    }
}
