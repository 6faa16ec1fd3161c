/*
 * Room database that hands out a PurchaseDao and keeps a volatile shared instance slot; clearing
 * all tables empties only purchase_history.
 */
package com.synerix.android.purchase2.db

import androidx.room.RoomDatabase
import purchase.PurchaseDao

abstract class PurchaseDatabase : RoomDatabase() {
    abstract fun getPurchaseDao(): PurchaseDao

    override fun clearAllTables() {
        performClear(false, "purchase_history")
    }

    companion object {

        @Volatile
        @JvmField
        var instance: PurchaseDatabase? = null

    }
}
