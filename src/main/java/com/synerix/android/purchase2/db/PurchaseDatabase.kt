package com.synerix.android.purchase2.db

import androidx.room.RoomDatabase
import dao.PurchaseDao

abstract class PurchaseDatabase : RoomDatabase() {
    abstract fun getPurchaseDao(): PurchaseDao

    companion object {

        @Volatile
        @JvmField
        var instance: PurchaseDatabase? = null

    }
}
