/*
 * Declares the storage contract for entitlement rows that the generated implementation fulfils.
 * Writes replace rows, and reads come back as plain lists or as Flow values. An order-id lookup and
 * an expiry-marking update let callers extend or retire locally granted time.
 */
package com.synerix.android.purchase2.data.db.dao

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

import kotlinx.coroutines.flow.Flow

interface EntitlementDao {

    /**
     * 插入
     */
    fun insert(item: EntitlementsBean)

    /**
     * 插入多个
     */
    fun insertAll(items: List<EntitlementsBean>)

    fun getAllMaybeValidEntitlements(): List<EntitlementsBean>

    fun getAllMaybeValidEntitlementsAsFlow(): Flow<List<EntitlementsBean>>

    fun getAllEntitlements(): List<EntitlementsBean>

    fun getAllEntitlementsAsFlow(): Flow<List<EntitlementsBean>>

    fun deleteAllOnlineEntitlements()

    fun deleteWebPayEntitlements()

    fun getAllUserIds(limit: Int): List<String>

    fun getByOriginOrderId(orderId: String): EntitlementsBean?

    fun confirmLocalEntitlementExpiration(orderId: String, nowMills: Long)

    fun getNewestUserId(): String?
}
