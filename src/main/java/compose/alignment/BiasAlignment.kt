package compose.alignment

import geometry.intOffset
import androidx.compose.ui.unit.LayoutDirection

/**
 * Biases are not clamped. Values past -1 or 1 push the object partly outside the space, for
 * example bias 2 gives three times the centered offset.
 */
class BiasAlignment internal constructor(
    private val horizontalBias: Float,
    private val verticalBias: Float
) : Alignment {
    /**
     * 2D alignment within a rectangular space.
     *
     * If the Bias is -1 or less, the ratio of free pixels on the left and right (or top and
     * bottom) are the length of the object to align.
     *
     * If the Bias is exactly 0, there are the same amount of free pixels at both sides.
     *
     * If the Bias is 1 or more, the ratio of free pixels on the conversely side is the same as
     * before.
     *
     * @param horizontalBias Offset between -1 ad 1 that will be mapped linear onto a horizontal
     * direction.
     * @param verticalBias Offset between -1 ad 1 that will be mapped linear onto a vertical
     * direction.
     */
    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        // Width is packed into the high 32 bits, height into the low 32 bits
        val centerX = ((space shr 32).toInt() - (size shr 32).toInt()) / 2f
        // If the object is taller than the space, the center is negative and the object overflows
        // equally above and below.
        val centerY = ((space and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()) / 2f
        // Right-to-left flips only the horizontal bias, so start stays at the reading start. The
        // vertical bias never flips.
        val resolvedHorizontalBias = if (layoutDirection == LayoutDirection.Ltr) {
            horizontalBias
        } else {
            -1 * horizontalBias
        }
        // Maps bias -1..1 onto 0..2*center. Width 100 in space 300 gives a center of 100, and bias
        // 0.5 gives x = 150.
        val x = centerX * (resolvedHorizontalBias + 1)
        val y = centerY * (1 + verticalBias)
        // Math.round rounds halves upward: 2.5 becomes 3 and -2.5 becomes -2.
        return intOffset(Math.round(x), Math.round(y))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAlignment) return false

        // Uses compareTo rather than ==, so NaN equals NaN and 0f differs from -0f, which keeps
        // equals consistent with Float.hashCode.
        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        return verticalBias.compareTo(other.verticalBias) == 0
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String =
        "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"

    /**
     * 2D horizontal only alignment within a rectangular space.
     *
     * If the Bias is -1 or less, the ratio of free pixels on the left and right are the length of
     * the object to align.
     *
     * If the Bias is exactly 0, there are the same amount of free pixels at both sides.
     *
     * If the Bias is 1 or more, the ratio of free pixels on the conversely side is the same as
     * before.
     *
     * @param bias Offset between -1 and 1 that will be mapped linearly onto the horizontal
     * direction.
     */
    class Horizontal(private val bias: Float) : Alignment.HorizontalAlignment {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            // The same math on plain ints: size 10 in space 31 gives a center of 10.5, and the end
            // offset is 21.
            val centerX = (space - size) / 2f
            val resolvedHorizontalBias = if (layoutDirection == LayoutDirection.Ltr) {
                bias
            } else {
                -1 * bias
            }
            val x = centerX * (resolvedHorizontalBias + 1)
            return Math.round(x)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Horizontal) return false

            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String = "Horizontal(bias=$bias)"
    }

    /**
     * 2D vertical only alignment in a rectangular space.
     *
     * If the Bias is -1 or less, the ratio of free pixels on the top and bottom are the length of
     * the object to align.
     *
     * If the Bias is exactly 0, there are the same amount of free pixels at both sides.
     *
     * If the Bias is 1 or more, the ratio of free pixels on the conversely side is the same as
     * before.
     *
     * @param bias Offset between -1 and 1 that will be mapped linearly onto the vertical direction.
     */
    class Vertical(private val bias: Float) : Alignment.VerticalAlignment {
        override fun align(size: Int, space: Int): Int {
            val centerY = (space - size) / 2f
            // Never depends on layout direction.
            val y = centerY * (1 + bias)
            return Math.round(y)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vertical) return false

            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String = "Vertical(bias=$bias)"
    }
}
