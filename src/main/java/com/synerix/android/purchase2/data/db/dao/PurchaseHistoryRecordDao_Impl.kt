/*
 * Writes and reads purchase_history_record rows through __db. Inserts take a whole list in one
 * call, and the adapter binds each PurchaseHistoryRecordEntity into an INSERT OR IGNORE statement.
 * Reads go through the companion's queryAll and getAllLambda, which map every table row back into
 * an entity and close the statement when done.
 */
package com.synerix.android.purchase2.data.db.dao

import androidx.room.f_2
import androidx.room.g0_2

import bw.b0_2

import com.synerix.android.purchase2.data.entity.history.PurchaseHistoryRecordEntity

import i8.k_2

import l8.b_2
import l8.d_2

import pf.o_2

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class PurchaseHistoryRecordDao_Impl(
  private val __db: g0_2
) : PurchaseHistoryRecordDao {
  private val __insertAdapterOfPurchaseHistoryRecordEntity: f_2<PurchaseHistoryRecordEntity> =
      object : f_2<PurchaseHistoryRecordEntity>() {
    // OR IGNORE makes SQLite skip any row that would break a unique or primary key constraint and
    // keep the stored row. This differs from the REPLACE policy used for purchase_history, where
    // the new row wins.
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `purchase_history_record` (`purchaseToken`,`userId`,`purchaseTime`,`productId`) VALUES (?,?,?,?)"

    // Placeholders are filled in the order purchaseToken, userId, purchaseTime, productId.
    // purchaseTime is the only value bound with c.
    override fun bind(statement: d_2, entity: PurchaseHistoryRecordEntity) {
      statement.i(1, entity.purchaseToken)
      statement.i(2, entity.userId)
      statement.c(3, entity.purchaseTime)
      statement.i(4, entity.productId)
    }
  }

  /**
   * The whole list reaches the adapter inside one lambda. Because of IGNORE, entries that collide
   * with stored rows, or with each other, are dropped without an error.
   */
  override fun insert(items: List<PurchaseHistoryRecordEntity>) {
    i8.b_2.d(__db, false, true) { _connection ->
      __insertAdapterOfPurchaseHistoryRecordEntity.insert(_connection, items)
    }
  }

  override fun getAll(): List<PurchaseHistoryRecordEntity> {
    return i8.b_2.d(__db, true, false, o_2())
  }

  public companion object {
    public fun getRequiredConverters(): List<vw.d_2<*>> = b0_2.a

    // Entry point for the read-only query block of getAll.
    @JvmStatic
    public fun queryAll(_connection: b_2): List<PurchaseHistoryRecordEntity> {
      val _sql: String = "SELECT * FROM purchase_history_record"
      return getAllLambda(_sql, _connection)
    }

    /**
     * Column indexes are looked up by name once, before the loop. Rows are collected in cursor
     * order, and an empty table yields an empty list. The finally block closes the statement even
     * if reading throws.
     */
    private fun getAllLambda(sql_0: String, _connection: b_2): List<PurchaseHistoryRecordEntity> {
      val _stmt: d_2 = _connection.K0(sql_0)
      return try {
        val _columnIndexOfPurchaseToken: Int = k_2.e(_stmt, "purchaseToken")
        val _columnIndexOfUserId: Int = k_2.e(_stmt, "userId")
        val _columnIndexOfPurchaseTime: Int = k_2.e(_stmt, "purchaseTime")
        val _columnIndexOfProductId: Int = k_2.e(_stmt, "productId")
        val _result: MutableList<PurchaseHistoryRecordEntity> = mutableListOf()
        while (_stmt.I0()) {
          val _item: PurchaseHistoryRecordEntity
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.u0(_columnIndexOfPurchaseToken)
          val _tmpUserId: String
          _tmpUserId = _stmt.u0(_columnIndexOfUserId)
          val _tmpPurchaseTime: Long
          _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
          val _tmpProductId: String
          _tmpProductId = _stmt.u0(_columnIndexOfProductId)
          _item = PurchaseHistoryRecordEntity(_tmpPurchaseToken,_tmpUserId,_tmpPurchaseTime,_tmpProductId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
