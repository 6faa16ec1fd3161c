package app.logging

/** Log message of a purchase skipped because its product already has an entitlement. */
class EntitlementFoundLog(private val sku: String, private val entitlement: Any) : () -> String {
    override fun invoke(): String = "processPurchases: $sku already has entitlement $entitlement, skip"
}
