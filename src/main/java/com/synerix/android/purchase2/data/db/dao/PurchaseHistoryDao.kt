package com.synerix.android.purchase2.data.db.dao

import com.synerix.android.purchase2.data.entity.history.PurchaseHistory

/** The purchase_history table: one row per product bought, replaced when bought again. */
interface PurchaseHistoryDao {
    fun insert(item: PurchaseHistory)

    fun getAll(): List<PurchaseHistory>

    fun findByProductId(productId: String): PurchaseHistory
}
