/*
 * Holds the log lines for billing events, built lazily. Each class keeps the values of one event
 * and implements () -> String, so the text is formatted only when invoke is called. The classes
 * share no state. Each invoke reads only its own constructor values, such as the response code and
 * debug message of the BillingResult it holds.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.synerix.android.purchase2.data.SkuDetailsWrapper

// Log messages of BillingManager, built only when the logger prints them.

internal class BillingSetupEvent(private val billingResult: BillingResult, private val kind: Int) : () -> String {
    override fun invoke(): String =
        "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}"
}

internal class PurchaseQueryLog(
    private val sku: String,
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>
) : () -> String {
    override fun invoke(): String =
        "isProductPurchased($sku): ${billingResult.responseCode}, purchases: ${purchases.size}"
}

internal class PurchaseStatusLog(private val product: SkuDetailsWrapper, private val state: Int) : () -> String {
    override fun invoke(): String = "processPurchases: ${product.sku} is not purchased, state=$state"
}

/**
 * The value is printed as given. The class does no unit conversion and no rounding.
 */
internal class ElapsedEvent(private val elapsedMs: Long) : () -> String {
    override fun invoke(): String = "entitlements arrived after $elapsedMs ms"
}

internal class SkuQueryLog(
    private val skuType: String,
    private val details: List<SkuDetailsWrapper>?,
    private val billingResult: BillingResult
) : () -> String {
    /**
     * details?.map gives null when no list came, so the message then reads "null" instead of an
     * empty list "[]".
     */
    override fun invoke(): String =
        "querySkuDetails($skuType): ${billingResult.responseCode}, ${details?.map { it.sku }}"
}
