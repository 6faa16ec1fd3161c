package app.billing

import com.android.billingclient.api.Purchase
import com.synerix.android.purchase2.data.SkuDetailsWrapper
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

/**
 * Checks a store purchase with the server and answers whether it was accepted, with the entitlement it gives.
 */
interface ReceiptValidator {
    suspend fun checkReceipt(
        purchase: Purchase,
        wrapper: SkuDetailsWrapper,
        isRestore: Boolean
    ): Pair<Boolean, EntitlementsBean?>

    /** Checks the purchase; an already acknowledged purchase is checked as a restore. */
    suspend fun acknowledge(
        purchase: Purchase,
        wrapper: SkuDetailsWrapper,
        acknowledged: Boolean
    ): Pair<Boolean, EntitlementsBean?> = checkReceipt(purchase, wrapper, acknowledged)
}

/** The validator as BillingManager names it. */
typealias PurchaseAcknowledger = ReceiptValidator
