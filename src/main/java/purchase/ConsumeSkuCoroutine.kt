package purchase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Consumes the store purchase of [sku], if there is one, and tells [callback] whether it was consumed.
 */
class ConsumeSkuCoroutine(
    private val sku: String,
    private val callback: ((Boolean) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val consumed = PurchaseHelper.getHelper().consumeSku(sku)
        callback?.invoke(consumed)
    }
}
