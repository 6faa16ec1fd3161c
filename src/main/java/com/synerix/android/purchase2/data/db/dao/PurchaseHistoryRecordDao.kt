package com.synerix.android.purchase2.data.db.dao

import com.synerix.android.purchase2.data.entity.history.PurchaseHistoryRecordEntity

/** The store's purchase history records (token, user, time, product). */
interface PurchaseHistoryRecordDao {
    fun insert(items: List<PurchaseHistoryRecordEntity>)

    fun getAll(): List<PurchaseHistoryRecordEntity>
}
