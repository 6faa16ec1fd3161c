package app.decode

import app.dialog.parse.ActionInvoker
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Decodes [source] with BitmapFactory for [options]: sampled to the target size, EXIF flip and
 * rotation applied as [exifOrientationPolicy] says. The work is ActionInvoker kind 5.
 */
class BitmapDecoder(
    val source: ImageSource,
    val options: DecodeOptions,
    val exifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
) {
    fun decode(): DecodeResult = ActionInvoker(this, 5).invoke() as DecodeResult

    /** Passes reads through, keeping the first read error, since BitmapFactory swallows them. */
    class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {
        var exception: Exception? = null

        override fun read(sink: Buffer, byteCount: Long): Long {
            try {
                return super.read(sink, byteCount)
            } catch (e: Exception) {
                exception = e
                throw e
            }
        }
    }
}
