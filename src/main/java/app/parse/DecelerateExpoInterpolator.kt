/*
 * Eases out as 1 − 2^(−10t), giving about 0.969 at t = 0.5; t = 1 is pinned to exactly 1, which
 * the formula falls just short of.
 */
package app.parse

import android.view.animation.BaseInterpolator
import kotlin.math.pow

class DecelerateExpoInterpolator : BaseInterpolator() {
    override fun getInterpolation(input: Float): Float {
        if (input == 1.0f) return 1.0f
        return 1.0f - 2.0.pow(-10.0 * input.toDouble()).toFloat()
    }
}
