@file:JvmName("IntOffsets")

package geometry

/** An integer offset packed in a Long: x in the high 32 bits, y in the low 32 bits. */
fun intOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
