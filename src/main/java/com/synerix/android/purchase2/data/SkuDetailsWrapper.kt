package com.synerix.android.purchase2.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails

/**
 * A product's store details together with the offering id the server listed it under.
 */
data class SkuDetailsWrapper(
    val skuDetails: SkuDetails,
    val offeringId: String,
) {
    val sku: String
        get() = skuDetails.sku

    val price: String
        get() = skuDetails.price

    val priceAmountMicros: Long
        get() = skuDetails.priceAmountMicros

    /** The currency code of the price, e.g. "USD". */
    val currencyCodeFromPrice: String
        get() = skuDetails.priceCurrencyCode

    fun isInAppProduct(): Boolean = BillingClient.SkuType.INAPP.equals(skuDetails.type, ignoreCase = true)

    fun isSubscription(): Boolean = BillingClient.SkuType.SUBS.equals(skuDetails.type, ignoreCase = true)
}
