/*
 * Rounds a Double to the nearest Int, halves upward; NaN throws.
 */
package app.math

import kotlin.math.roundToInt

/** Rounding helpers. */
object MathUtils {
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
