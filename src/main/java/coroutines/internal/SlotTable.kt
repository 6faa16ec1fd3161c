/*
 * Table for one coroutine context: two equal-size parallel arrays plus a cursor index.
 */
package coroutines.internal

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class SlotTable(size: Int, val context: CoroutineContext) {
	val elements: Array<Any?> = arrayOfNulls(size)

	val waiters: Array<ThreadContextElement<Any?>?> = arrayOfNulls(size)

	var index: Int = 0
}
