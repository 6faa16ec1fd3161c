package app.download.collect

import app.download.listener.CollectListener
import coil.size.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Waits for the first value of a flow of sizes on behalf of a suspended caller. */
object Collectors {
    @JvmStatic
    fun collect(flow: Flow<Size>, listener: CollectListener): Any? =
        suspend { flow.first() }.startCoroutineUninterceptedOrReturn(listener)
}
