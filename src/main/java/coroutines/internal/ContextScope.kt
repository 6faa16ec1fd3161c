/*
 * Coroutine scope that just wraps a given context and prints it in toString.
 */
package coroutines.internal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal class ContextScope(context: CoroutineContext) : CoroutineScope {
	override val coroutineContext: CoroutineContext = context
	override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
