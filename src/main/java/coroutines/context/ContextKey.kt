/*
 * An element, looked up by its companion Key, that intercepts continuations and receives their
 * release.
 */
package coroutines.context

import coroutines.internal.InterceptedContinuation
import coroutines.jvm.ContinuationImpl
import kotlin.coroutines.Continuation

interface ContextKey : CoroutineContext.Element {
  companion object Key : CoroutineContext.Key<ContextKey>

  fun release(continuation: Continuation<*>)

  fun interceptContinuation(continuation: ContinuationImpl): InterceptedContinuation
}
