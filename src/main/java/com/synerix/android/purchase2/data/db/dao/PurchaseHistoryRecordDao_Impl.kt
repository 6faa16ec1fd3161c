/*
 * Writes and reads purchase_history_record rows through __db. Inserts take a whole list in one
 * call, and the adapter binds each PurchaseHistoryRecordEntity into an INSERT OR IGNORE statement.
 * Reads go through the companion's queryAll and getAllLambda, which map every table row back into
 * an entity and close the statement when done.
 */
package com.synerix.android.purchase2.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import kotlin.reflect.KClass

import com.synerix.android.purchase2.data.entity.history.PurchaseHistoryRecordEntity

import androidx.room.util.getColumnIndexOrThrow

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import androidx.room.util.performBlocking

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class PurchaseHistoryRecordDao_Impl(
  private val __db: RoomDatabase
) : PurchaseHistoryRecordDao {
  private val __insertAdapterOfPurchaseHistoryRecordEntity: EntityInsertAdapter<PurchaseHistoryRecordEntity> =
      object : EntityInsertAdapter<PurchaseHistoryRecordEntity>() {
    // OR IGNORE makes SQLite skip any row that would break a unique or primary key constraint and
    // keep the stored row. This differs from the REPLACE policy used for purchase_history, where
    // the new row wins.
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `purchase_history_record` (`purchaseToken`,`userId`,`purchaseTime`,`productId`) VALUES (?,?,?,?)"

    // Placeholders are filled in the order purchaseToken, userId, purchaseTime, productId.
    // purchaseTime is the only value bound with bindLong.
    override fun bind(statement: SQLiteStatement, entity: PurchaseHistoryRecordEntity) {
      statement.bindText(1, entity.purchaseToken)
      statement.bindText(2, entity.userId)
      statement.bindLong(3, entity.purchaseTime)
      statement.bindText(4, entity.productId)
    }
  }

  /**
   * The whole list reaches the adapter inside one lambda. Because of IGNORE, entries that collide
   * with stored rows, or with each other, are dropped without an error.
   */
  override fun insert(items: List<PurchaseHistoryRecordEntity>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPurchaseHistoryRecordEntity.insert(_connection, items)
    }
  }

  override fun getAll(): List<PurchaseHistoryRecordEntity> {
    return performBlocking(__db, true, false) { _connection -> queryAll(_connection) }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Entry point for the read-only query block of getAll.
    @JvmStatic
    public fun queryAll(_connection: SQLiteConnection): List<PurchaseHistoryRecordEntity> {
      val _sql: String = "SELECT * FROM purchase_history_record"
      return getAllLambda(_sql, _connection)
    }

    /**
     * Column indexes are looked up by name once, before the loop. Rows are collected in cursor
     * order, and an empty table yields an empty list. The finally block closes the statement even
     * if reading throws.
     */
    private fun getAllLambda(sql_0: String, _connection: SQLiteConnection): List<PurchaseHistoryRecordEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql_0)
      return try {
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _result: MutableList<PurchaseHistoryRecordEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchaseHistoryRecordEntity
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpPurchaseTime: Long
          _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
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
