package shape

import unit.DensityConverter
import unit.DpEquality

/**
 * Corner size given as a fixed value in dp.
 */
class CornerSize(val size: Float) {
    /**
     * Returns the corner size in pixels, converted with [density].
     * [shapeSize] is not used by this definition.
     */
    fun toPx(shapeSize: Long, density: DensityConverter): Float {
        return density.toPx(size)
    }

    /**
     * Size equality is decided by DpEquality.areEqual, while hashCode hashes the raw float size.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CornerSize) return false
        if (!DpEquality.areEqual(size, other.size)) return false
        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        // A size of 4.0 prints as "CornerSize(size = 4.0.dp)".
        return "CornerSize(size = $size.dp)"
    }


}
