/*
 * Lets a suspending call either return its result directly or suspend, depending on whether
 * resumption comes before or after getOrThrow. A single atomic slot moves from UNDECIDED to a
 * stored Result, or to COROUTINE_SUSPENDED and then RESUMED. The delegate is resumed only in that
 * second path.
 */
package coroutines.context

import coroutines.intrinsics.SuspendState
import coroutines.jvm.CoroutineStackFrame
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

class SafeContinuation<T>(
    val delegate: Continuation<T>,
    initialResult: SuspendState,
) : Continuation<T>, CoroutineStackFrame {

    @Volatile
    private var result: Any? = initialResult

    private companion object {
        private val updater = AtomicReferenceFieldUpdater.newUpdater(
            SafeContinuation::class.java,
            Any::class.java,
            "result"
        )
    }

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    /**
     * Resuming while UNDECIDED only stores the value for getOrThrow to return. After suspension it
     * marks the slot RESUMED and passes the value to the delegate. Any other state means a second
     * resume and throws. A lost compare-and-set retries the loop.
     */
    override fun resumeWith(value: Result<T>) {
        while (true) {
            val cur = result
            when {
                cur == SuspendState.UNDECIDED -> {
                    if (updater.compareAndSet(this, SuspendState.UNDECIDED, value)) return
                }

                cur == SuspendState.COROUTINE_SUSPENDED -> {
                    if (updater.compareAndSet(
                            this,
                            SuspendState.COROUTINE_SUSPENDED,
                            SuspendState.RESUMED
                        )
                    ) {
                        delegate.resumeWith(value)
                        return
                    }
                }

                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    override val context: kotlin.coroutines.CoroutineContext
        get() = delegate.context

    override fun toString(): String = "SafeContinuation for $delegate"

    fun getOrThrow(): Any? {
        var result = result
        // Winning this compare-and-set means no result has arrived yet, so the caller suspends.
        // Losing it means resumeWith has just changed the slot.
        if (result === SuspendState.UNDECIDED) {
            if (updater.compareAndSet(
                    this,
                    SuspendState.UNDECIDED,
                    SuspendState.COROUTINE_SUSPENDED
                )
            ) return SuspendState.COROUTINE_SUSPENDED
            result = this.result // reread volatile var
        }
        return when {
            result === SuspendState.RESUMED -> SuspendState.COROUTINE_SUSPENDED // already called continuation, indicate SUSPENDED upstream
            result is Result<*> -> result.getOrThrow()
            else -> result // either COROUTINE_SUSPENDED or data
        }
    }
}
