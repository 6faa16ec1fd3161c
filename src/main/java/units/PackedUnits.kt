package units

/** Two 32-bit values packed into one Long: the first in the high half, the second in the low. */
object PackedUnits {
    /** Both halves zero. */
    @JvmField
    val defaultValue: Long = pack(0, 0)

    @JvmStatic
    fun pack(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)
}
