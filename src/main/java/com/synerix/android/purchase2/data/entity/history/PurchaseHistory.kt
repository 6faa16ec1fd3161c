/*
 * Captures a purchase snapshot that joins Play Billing SkuDetails with the matching Purchase and
 * the offering it came from. Most fields come from SkuDetails getters. The price,
 * price_amount_micros and freeTrialPeriod values are read from the SKU's raw JSON, and the
 * purchase date is taken from Purchase.purchaseTime.
 */
package com.synerix.android.purchase2.data.entity.history

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/**
 * @param offeringId 来源 offering
 * @param subscriptionPeriod 订阅周期
 * @param freeTrialDayCount 免费试用天数
 * @param priceCurrencyCode 货币代码
 * @param price 价格
 * @param type 类型
 * @param priceAmountMicros 价格（微单位）
 * @param purchaseDateMs 购买时间戳
 */
data class PurchaseHistory(
    val productId: String,
    val offeringId: String,
    val subscriptionPeriod: String,
    val freeTrialDayCount: Int,
    val priceCurrencyCode: String,
    val price: String,
    val type: String,
    val priceAmountMicros: Long,
    val purchaseDateMs: Long
) {
    companion object {
        fun create(skuDetails: SkuDetails, purchase: Purchase, offeringId: String): PurchaseHistory {
            // Keys missing from the JSON give an empty string from optString and 0 from optLong
            // instead of throwing.
            val skuJson = org.json.JSONObject(skuDetails.originalJson)
            return PurchaseHistory(
                productId = skuDetails.sku,
                offeringId = offeringId,
                subscriptionPeriod = skuDetails.subscriptionPeriod,
                freeTrialDayCount = periodDays(0, skuJson.optString("freeTrialPeriod")),
                priceCurrencyCode = skuDetails.priceCurrencyCode,
                price = skuJson.optString("price"),
                type = skuDetails.type,
                priceAmountMicros = skuJson.optLong("price_amount_micros"),
                purchaseDateMs = purchase.purchaseTime
            )
        }
    }
}
