/*
 * Builds a new semaphore segment from an index and the previous segment, each time starting with a
 * count of 0. The companion exposes one shared instance, built with arity 2 to match its two
 * parameters, so callers can pass it as a function value.
 */
package app.util.sync

import kotlin.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentFactory: FunctionReferenceImpl, Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    constructor(
        arity: Int,
        container: Class<*>,
        name: String,
        signature: String?,
        mask: Int) : super(arity, container, name, signature, mask)

    /**
     * Previous may be null for the first segment in a chain.
     */
    override fun invoke(index: Long, previous: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(index, previous, 0)
    }

    companion object {
        @JvmField
        val createSegment: SegmentFactory = SegmentFactory(2, SemaphoreConstants::class.java,
            "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
