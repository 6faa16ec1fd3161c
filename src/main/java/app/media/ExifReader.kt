package app.media

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads the EXIF orientation tag (1..8, 0 when absent) of an image stream. */
class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    fun orientation(): Int =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
}
