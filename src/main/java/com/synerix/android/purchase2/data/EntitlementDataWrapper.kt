package com.synerix.android.purchase2.data

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

/**
 * The entitlements known for the user, merged from the server and local stores.
 */
data class EntitlementDataWrapper(
    val entitlements: List<EntitlementsBean> = emptyList(),
) {
    /** The valid entitlements. */
    val validEntitlements: List<EntitlementsBean>
        get() = entitlements.filter { it.isValid() }

    /** True while any entitlement is valid (lifetime or not yet expired). */
    fun hasEntitlement(): Boolean = entitlements.any { it.isValid() }

    /**
     * The valid entitlement that lasts longest: a lifetime one first, else the latest expiry; null when none is
     * valid.
     */
    val longestEntitlement: EntitlementsBean?
        get() = validEntitlements.firstOrNull { it.isLifetime() }
            ?: validEntitlements.maxByOrNull { it.expiresDateMs }

    /** The valid entitlement bought with this product id, if any. */
    fun findEntitlementOfProduct(productId: String): EntitlementsBean? =
        entitlements.firstOrNull { it.productIdentifier == productId && it.isValid() }

    val debugMessage: String
        get() = "hasEntitlement=${hasEntitlement()}, size=${entitlements.size}, " +
            "valid=${validEntitlements.map { it.productIdentifier }}, longest=${longestEntitlement?.productIdentifier}"
}
