package purchase

import app.task.CallbackDispatcher
import billing.RestoreResult
import kotlinx.coroutines.CoroutineScope

final class RestoreTask(
    private val callback: CallbackDispatcher,
    private val restoreResult: RestoreResult,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused. The captured restore result is forwarded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback(restoreResult)
    }
}
