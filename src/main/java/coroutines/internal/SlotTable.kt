package coroutines.internal

import coroutines.ContextEntry
import kotlin.coroutines.CoroutineContext

/**
 * elements and waiters are parallel arrays of length size, both starting all null.
 */
internal class SlotTable(size: Int, val context: CoroutineContext) {
	val elements: Array<Any?> = arrayOfNulls(size)

	val waiters: Array<ContextEntry<Any?>?> = arrayOfNulls(size)

	var index: Int = 0
}
