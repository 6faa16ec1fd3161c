package app.entitlement

/**
 * Both dates are Long millisecond values; only id may be null.
 */
data class LocalEntitlements(
    val id: Int?,
    val entitlementId: String,
    val productIdentifier: String,
    val purchaseDateMs: Long,
    val expiresDateMs: Long
)
