/*
 * Holds semaphore tuning values read through systemProp, with defaults of 16 for segment size and
 * 100 for spin cycles, plus marker symbols for cell states.
 */
package app.util.sync

import app.sysprop.systemProp
import app.symbol.Symbol

@Suppress("UNUSED")
object SemaphoreConstants {
    @JvmField
    val SEGMENT_SIZE: Int = systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)

    @JvmField
    val maxSpinCycles: Int = systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    @JvmField
    val PERMIT: Symbol = Symbol("PERMIT", 4)

    @JvmField
    val TAKEN: Symbol = Symbol("TAKEN", 4)

    @JvmField
    val BROKEN: Symbol = Symbol("BROKEN", 4)

    @JvmField
    val CANCELLED: Symbol = Symbol("CANCELLED", 4)
}
