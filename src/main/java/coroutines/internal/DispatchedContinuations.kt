/*
 * Resumes a continuation with a result in one of three ways: handing it to its dispatcher, queuing
 * it on this thread's running unconfined event loop, or running it inline with its thread-context
 * elements installed and then restored.
 */
package coroutines.internal

import coroutines.EventLoopHolder
import coroutines.FailedState
import kotlinx.coroutines.Job
import coroutines.updateUndispatchedCompletion
import kotlin.coroutines.Continuation
import symbols.Symbol

public val UNDEFINED = Symbol("UNDEFINED", 4)
public val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED", 4)

internal inline fun <T> resumeDirect(result: Result<T>, continuation: Continuation<T>) {
	if (continuation is DispatchedContinuation<T>) {
		val exception = result.exceptionOrNull()
		// A failure is wrapped in FailedState so the stored state carries the exception; a success
		// stores the raw value.
		val resultState: Any? = if (exception != null) FailedState(false, exception) else result.getOrNull()
		val context = continuation.continuation.context
		val dispatcher = continuation.dispatcher
		// State and mode are stored on the continuation before dispatch, because the dispatcher
		// receives only the continuation object.
		if (dispatcher.isDispatchNeeded(context)) {
			continuation.state = resultState
			continuation.resumeMode = 1
			dispatcher.dispatch(continuation.continuation.context, continuation)
		} else {
			val eventLoop = EventLoopHolder.current()
			// If an unconfined loop is already running, the continuation is queued instead of
			// resumed in place.
			if (eventLoop.isUnconfinedLoopActive()) {
				continuation.state = resultState
				continuation.resumeMode = 1
				eventLoop.dispatchUnconfined(continuation)
			} else {
				// The use count is held for the whole inline run and released in finally, even on
				// failure; events queued meanwhile are drained first.
				eventLoop.incrementUseCount(true)
				try {
					val job = continuation.continuation.context[Job.Key]
					// If the job is no longer active, the result is replaced by its cancellation
					// exception.
					if (job != null && !job.isActive) {
						val cause = job.getCancellationException()
						continuation.resumeWith(Result.failure(cause))
					} else {
						val oldValue = continuation.countOrElement
						val context = continuation.continuation.context
						val updatedCount = ThreadContext.updateThreadContext(context, oldValue)
						val undispatchedCompletion =
							if (updatedCount !== ThreadContext.NO_THREAD_ELEMENTS)
								updateUndispatchedCompletion(
									continuation.continuation,
									context,
									updatedCount
								) else null
						try {
							continuation.continuation.resumeWith(result)
						} finally {
							// The restore is skipped only when an undispatched completion's
							// clearThreadContext returns false.
							if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
								ThreadContext.restoreThreadContext(context, updatedCount)
							}
						}
					}
					while (eventLoop.processUnconfinedEvent());

				} catch (e: Throwable) {
					continuation.handleException(e);
				} finally {
					eventLoop.decrementUseCount(true)
				}
			}
		}
	} else {
		continuation.resumeWith(result)
	}
}
