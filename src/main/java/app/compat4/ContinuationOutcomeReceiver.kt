/*
 * Adapts an Android OutcomeReceiver to a coroutine Continuation, resuming it with the result or
 * the error; the inherited AtomicBoolean records that an outcome arrived.
 */
package app.compat4

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationOutcomeReceiver<R, E : Throwable>(
    val continuation: Continuation<R>,
) : AtomicBoolean(), OutcomeReceiver<R, E> {

    override fun onError(error: E) {
        // Only the first callback wins, because a continuation may be resumed once.
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
    }
}
