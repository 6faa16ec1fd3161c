/*
 * Holds an okio Source together with a module-internal buffer size of 262144 bytes by default.
 */
package app.buffer

import okio.Source

class SourceBuffer (val source: Source)  {

    // 256 KiB
    internal var bufferSize = 262144L
}
