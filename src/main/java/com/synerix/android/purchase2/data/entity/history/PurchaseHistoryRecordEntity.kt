package com.synerix.android.purchase2.data.entity.history

import androidx.annotation.Keep

/**
 * @param purchaseToken SKU 对应的 purchase token
 * @param purchaseTime PurchaseHistoryRecord 对应的 purchase 时间
 */
@Keep
data class PurchaseHistoryRecordEntity(
    val purchaseToken: String,
    val userId: String,
    val purchaseTime: Long,
    val productId: String,
)
