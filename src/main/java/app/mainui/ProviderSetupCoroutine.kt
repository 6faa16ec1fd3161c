/*
 * Installs four thunk objects, each built with a fixed integer, into four global holders in a set
 * order. It never suspends despite its suspend signature.
 */
package app.mainui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.holders.CallbackHolder
import app.holders.IndexedHolder
import app.holders.InitHolder
import app.holders.MiscHolder
import app.parse.IndexedThunk
import app.parse.MiscThunk
import app.parse.StartupThunk
import app.parse.ValueSupplier

class ProviderSetupCoroutine() : suspend (CoroutineScope) -> Unit {
    /** The form the home screen launches it in; the continuation is the launched coroutine's own. */
    constructor(kind: Int, continuation: Continuation<*>?) : this()

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val startupThunk = StartupThunk(13)
        // Each holder is overwritten on every run, so a later run replaces the instances set by an
        // earlier one.
        CallbackHolder.callback = startupThunk
        val miscThunk = MiscThunk(15)
        MiscHolder.thunk = miscThunk
        val thunkInstance = IndexedThunk(12)
        IndexedHolder.thunk = thunkInstance
        val valueSupplier = ValueSupplier(11)
        InitHolder.thunk = valueSupplier
    }
}
