/*
 * Holds one entitlement record: its product, its purchase and expiry timestamps, and a nullable
 * id.
 */
package app.entitlement

data class LocalEntitlements(
    @JvmField
    val id: Int?,
    @JvmField
    val entitlementId: String,
    @JvmField
    val productIdentifier: String,
    @JvmField
    val purchaseDateMs: Long,
    @JvmField
    val expiresDateMs: Long
)
