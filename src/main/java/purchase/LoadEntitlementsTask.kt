/*
 * A coroutine block that asks the purchase helper to load entitlements with true.
 */
package purchase

import kotlinx.coroutines.CoroutineScope

internal class LoadEntitlementsTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val helper = PurchaseHelper.getHelper()
        helper.loadEntitlements(true)
    }
}
