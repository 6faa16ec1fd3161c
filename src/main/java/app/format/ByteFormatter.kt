package app.format

/**
 * Formats one byte as two lowercase hex digits (e.g. 10 gives "0a"), for joinToString.
 */
@OptIn(ExperimentalUnsignedTypes::class)
object ByteFormatter : (UByte) -> CharSequence {

    override fun invoke(value: UByte): CharSequence = String.format("%02x", value.toInt())
}
