package app.format

/**
 * File sizes for the recent-downloads cards: "" for an unknown size (0 or less, so the card hides
 * its size label), else as [FileSizeFormatter] writes it.
 */
object FileSizeUtil {

    @JvmStatic
    fun formatSize(bytes: Long): String = if (bytes <= 0L) "" else FileSizeFormatter.format(bytes)
}
