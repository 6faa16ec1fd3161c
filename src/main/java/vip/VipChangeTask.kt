package vip

import app.task.CallbackDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands a VIP change to its listener on the scope it is launched in. */
class VipChangeTask(private val listener: CallbackDispatcher, private val isVip: Boolean) : suspend (CoroutineScope) -> Unit {
    /** The form the VIP observer launches it in; the continuation is the launched coroutine's own. */
    constructor(listener: CallbackDispatcher, isVip: Boolean, continuation: Continuation<*>?) : this(listener, isVip)

    override suspend fun invoke(scope: CoroutineScope) {
        listener.invoke(isVip)
    }
}
