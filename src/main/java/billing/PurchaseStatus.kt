package billing

/**
 * The outcome of a purchase as the purchase screen is told it; on FAILURE the screen shows the
 * "purchase failed" toast. Only the outcome its callers name is declared here.
 */
enum class PurchaseStatus {
    FAILURE,
}
