package coroutines.internal

import coroutines.Scope
import kotlin.coroutines.CoroutineContext

/**
 * Scope that only carries the given context.
 */
internal class ContextScope(context: CoroutineContext) : Scope {
	override val coroutineContext: CoroutineContext = context
	override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
