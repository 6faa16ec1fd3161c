/*
 * Clamping helpers that pin a value to a lower bound, an upper bound or both, plus helpers that
 * build IntRange and IntProgression values. The two-sided clamps throw IllegalArgumentException
 * when the minimum exceeds the maximum, and they check this before looking at the value. The
 * one-sided clamps never throw.
 */
package ranges


open class RangeUtils protected constructor() {
    companion object {
        fun coerceAtLeast(value: Float, minimumValue: Float): Float {
            return if (value < minimumValue) minimumValue else value
        }

        fun coerceAtLeast(value: Long, minimumValue: Long): Long {
            return if (value < minimumValue) minimumValue else value
        }

        fun coerceAtMost(value: Float, maximumValue: Float): Float {
            return if (value > maximumValue) maximumValue else value
        }

        fun coerceAtMost(value: Long, maximumValue: Long): Long {
            return if (value > maximumValue) maximumValue else value
        }
        @JvmStatic
        fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
            // Traced: coerceIn(5.0, 1.0, 3.0) gives 3.0. A NaN value fails both comparisons and
            // comes back as NaN, and NaN bounds never trigger the exception, because every
            // comparison with NaN is false.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum ${maximumValue} is less than minimum ${minimumValue}."
                )
            }
            return when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }
        }

        @JvmStatic
        fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum ${maximumValue} is less than minimum ${minimumValue}."
                )
            }
            return when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }
        }

        @JvmStatic
        fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum ${maximumValue} is less than minimum ${minimumValue}."
                )
            }
            return when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }
        }

        @JvmStatic
        fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            return when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }
        }

        /**
         * A null bound leaves that side open. coerceInComparable(7, null, 5) gives 5, and with
         * both bounds null the value is returned unchanged. The empty-range check runs only when
         * both bounds are present.
         */
        fun <T : Comparable<T>> coerceInComparable(value: T, minimumValue: T?, maximumValue: T?): T {
            if (minimumValue != null && maximumValue != null) {
                if (minimumValue > maximumValue) {
                    throw IllegalArgumentException(
                        "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                    )
                }
                if (value < minimumValue) return minimumValue
                return if (value > maximumValue) maximumValue else value
            }
            if (minimumValue != null && value < minimumValue) return minimumValue
            return if (maximumValue != null && value > maximumValue) maximumValue else value
        }

        /**
         * The sign of the range's own step chooses the direction, so a step of -1 with newStep 3
         * gives a step of -3. fromClosedRange then trims last to the final value reachable from
         * first.
         */
        fun IntRange.withStep(newStep: Int): IntProgression {
            if (newStep <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $newStep.")
            }
            val effectiveStep = if (step > 0) newStep else -newStep
            return IntProgression.fromClosedRange(first, last, effectiveStep)
        }

        fun until(start: Int, endExclusive: Int): IntRange {
            // Only Int.MIN_VALUE meets this condition; the branch keeps endExclusive - 1 from
            // wrapping to Int.MAX_VALUE. until(0, 3) gives 0..2, and until(3, 3) gives 3..2, which
            // is empty.
            return if (endExclusive <= Int.MIN_VALUE) {
                IntRange.EMPTY
            } else {
                IntRange(start, endExclusive - 1, 1)
            }
        }
    }
}
