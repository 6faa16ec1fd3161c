/*
 * A coroutine block that, when run, passes its stored flag to the callback dispatcher.
 */
package purchase

import app.task.CallbackDispatcher
import kotlinx.coroutines.CoroutineScope

final class PurchaseInitBlock(
    private val callback: CallbackDispatcher,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(flag)
    }
}
