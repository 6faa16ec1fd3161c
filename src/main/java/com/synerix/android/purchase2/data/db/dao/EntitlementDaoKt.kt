/*
 * Grants local entitlement time through the DAO: it looks up the row for the order id, then writes
 * either an extended copy of that row or a fresh row timed from now.
 */
package com.synerix.android.purchase2.data.db.dao

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

import kotlin.time.Duration

fun EntitlementDao.addOrAppendLocalEntitlement(
    entitlementId: String = "premium",
    orderId: String = "free-order",
    productId: String = "free-product",
    duration: Duration,
    userId: String,
    extendIfExists: Boolean,
) {
    val byOriginOrderId = getByOriginOrderId(orderId)
    val now = System.currentTimeMillis()
    val expiresDateMs = now + duration.inWholeMilliseconds
    val entity = EntitlementsBean(
        entitlementId = entitlementId,
        expiresDateMs = expiresDateMs,
        purchaseDateMs = now,
        productIdentifier = productId,
        originalTransactionId = orderId,
        transactionId = orderId,
        userId = userId,
    )
    // A missing row yields null, which is not false, so it gets the fresh row; e.g. 7 days from
    // now=1000 sets expiresDateMs to 604801000.
    if (byOriginOrderId?.isExpired() == false && extendIfExists) {
        //叠加时长
        insert(byOriginOrderId.extendDuration(duration))
    } else {
        insert(entity)
    }
}
