/*
 * Builds a CornerBasedShape whose four corners share one CornerSize of the given value.
 */
package shape

object CornerShapes {
    init {
        val v = 50.0f;
        if (v < 0.0F || v > 100.0F) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    fun allCorners(size: Float): CornerBasedShape {
        val corner = CornerSize(size)
        return CornerBasedShape(corner, corner, corner, corner)
    }
}
