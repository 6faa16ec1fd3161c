package purchase

import app.task.CallbackDispatcher
import billing.RestoreResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

final class RestoreTask(
    private val callback: CallbackDispatcher,
    private val restoreResult: RestoreResult,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launching code builds it in; the continuation is not kept. */
    constructor(callback: CallbackDispatcher, restoreResult: RestoreResult, completion: Continuation<*>?) :
        this(callback, restoreResult)

    /**
     * The scope is unused. The captured restore result is forwarded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback(restoreResult)
    }
}
