/*
 * Turns an okio source into a buffered one for reading.
 */
package app.filesystem

import okio.BufferedSource
import okio.Source
import okio.buffer

/** Buffering of okio sources. */
object FileSources {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
