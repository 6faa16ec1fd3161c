package app.entitlement2

import com.synerix.android.purchase2.data.EntitlementDataWrapper

/**
 * Where BillingManager gets the user's entitlements from.
 */
interface EntitlementSource {
    /** The user's entitlements; [forceRefresh] asks the server again instead of using what is cached. */
    suspend fun fetchEntitlements(forceRefresh: Boolean): EntitlementDataWrapper
}
