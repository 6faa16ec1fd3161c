package app.buffer

import We.F_2

class SourceBuffer (val source: F_2)  {

    // 256 KiB
    internal var bufferSize = 262144L
}
