/*
 * Runs as a coroutine block: it reads every stored entitlement, deletes those that report
 * themselves expired, and only then asks the purchase helper to refresh.
 */
package purchase

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase
import kotlinx.coroutines.CoroutineScope

/** Removes expired entitlements from the local database, then refreshes the entitlements. */
internal class ExpiredEntitlementCleanup : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Rows become beans only to reuse isExpired; entries with a null id are dropped by
        // mapNotNull and stay stored.
        LocalEntitlementsDatabase.instance.entitlementsDao().getAll().map {
            EntitlementsBean(
                entitlementId = it.entitlementId,
                expiresDateMs = it.expiresDateMs,
                purchaseDateMs = it.purchaseDateMs,
                productIdentifier = it.productIdentifier
            )
        }.filter {
            it.isExpired()
        }.mapNotNull {
            it.entitlementId
        }.forEach {
            LocalEntitlementsDatabase.instance.entitlementsDao().deleteById(it)
        }

        val helper = PurchaseHelper.getHelper()
        helper.refreshEntitlements()
    }
}
