package geometry

/** Reads the coordinates of an offset packed by common.OffsetFactory (x high, y low, float bits). */
object PackedOffset {
    fun getX(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    fun getY(offset: Long): Float = Float.fromBits((offset and 0xffffffffL).toInt())
}
