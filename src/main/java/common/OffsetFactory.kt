package common

/** Builds an offset packed in a Long: the raw bits of x in the high 32 bits, of y in the low 32 bits. */
object OffsetFactory {
    fun offset(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
