/*
 * Extends the server entitlement manager so that a sync result also carries valid entitlements
 * kept in the local database, and so that queried one-day products receive an expiry time.
 * getEntitlementSync first takes the parent's result, then prepends the local entries, while query
 * rewrites each returned bean before handing the list back.
 */
package purchase

import app.entitlement2.ServeEntitlementManager
import com.synerix.android.purchase2.data.EntitlementDataWrapper
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase
import events.EventBus as Logger

class EntitlementManager : ServeEntitlementManager() {

    override suspend fun getEntitlementSync(z: Boolean): EntitlementDataWrapper {
        var syncImpl = super.getEntitlementSync(z)

        val entitlements = syncImpl.entitlements

        // Valid entitlements stored locally come before the remote ones
        val entity = runCatching {
            // Any failure reading or mapping local rows is caught and logged, leaving an empty
            // local list so the remote result still comes back.
            LocalEntitlementsDatabase.instance.entitlementsDao().getAll()
                .map { entitlementEntity ->
                    EntitlementsBean(
                        entitlementId = entitlementEntity.entitlementId,
                        expiresDateMs = entitlementEntity.expiresDateMs,
                        purchaseDateMs = entitlementEntity.purchaseDateMs,
                        productIdentifier = entitlementEntity.productIdentifier
                    )
                }
                .filter {
                    it.isValid()
                }
                .also { list -> Logger.d { "local entitlements: $list" } }
        }.getOrElse { e ->
            Logger.d { "load local entitlements failed: $e" }
            emptyList()
        }

        // Plain list concatenation: local entries come first, and an entitlement present in both
        // sources appears twice.
        return syncImpl.copy(entitlements = entity + entitlements)
    }


    override suspend fun query(z: Boolean): List<EntitlementsBean>? {
        val entitlements = super.query(z)?.map { entitlements ->
            val productIdentifier = entitlements.productIdentifier
            // The match is case-sensitive; e.g. a one_day product bought at 1,000 ms with expiry 0
            // gets 1,000 + 86,400,000 = 86,401,000, others keep theirs.
            val expiresDateMs =
                if (entitlements.expiresDateMs == 0L && productIdentifier != null && productIdentifier.contains(
                        "one_day", false
                    )
                ) {
                    // One-day products carry no expiry time, so it is derived from the purchase time
                    entitlements.purchaseDateMs + 24 * 60 * 60 * 1000
                } else {
                    entitlements.expiresDateMs
                }
            entitlements.copy(expiresDateMs = expiresDateMs)
        }
        return entitlements
    }
}
