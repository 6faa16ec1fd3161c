package app.task

import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.AsyncUpdates

class MultiAnimatorUpdateListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * kind decides how target is cast. A target that does not match its kind throws
     * ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animation.animatedValue as Float
                // Maps an animated value of 0..1 to a scale of 0.82..1.0, so 0.5 gives 0.91.
                val scale = 0.82f + value * 0.18f
                val view = target as View
                view.scaleX = scale
                view.scaleY = scale
            }
            1 -> {
                val drawable = target as LottieDrawable
                val cacheStrategy = drawable.N ?: AsyncUpdates.AUTOMATIC
                if (cacheStrategy == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.q?.t(drawable.b.c())
                }
            }
            else -> {
                // Every kind other than 0 or 1 lands here and scales directly by the animated
                // fraction.
                val delegate = target as com.google.android.material.textfield.b_2
                val fraction = animation.animatedValue as Float
                val view = delegate.d
                view.scaleX = fraction
                view.scaleY = fraction
            }
        }
    }
}
