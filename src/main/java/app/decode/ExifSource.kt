package app.decode

import java.io.InputStream

/**
 * The stream EXIF is read from. It reports a large available() so the EXIF reader does not stop
 * early on streams that cannot tell their length.
 */
class ExifSource(private val delegate: InputStream) : InputStream() {
    override fun read(): Int = delegate.read()
    override fun read(b: ByteArray): Int = delegate.read(b)
    override fun read(b: ByteArray, off: Int, len: Int): Int = delegate.read(b, off, len)
    override fun skip(n: Long): Long = delegate.skip(n)
    override fun available(): Int = 1024 * 1024 * 1024
    override fun close() = delegate.close()
}
