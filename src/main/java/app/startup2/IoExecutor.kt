package app.startup2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide scope for background IO work (downloads, parsing, reports): a failed job does not
 * cancel the others.
 */
object IoExecutor {

    @JvmField
    val dispatcher: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The same scope as [dispatcher]. */
    @JvmField
    val scope: CoroutineScope = dispatcher
}
