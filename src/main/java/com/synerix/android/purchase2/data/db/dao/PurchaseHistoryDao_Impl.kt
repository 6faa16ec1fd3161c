/*
 * Stores and reads purchase_history rows through the database handle held in __db. Writes go
 * through an insert adapter whose SQL text and bind step turn one PurchaseHistory into a single
 * INSERT OR REPLACE statement. Reads run a SELECT and rebuild each row field by field, in the same
 * order as the PurchaseHistory constructor. getAll and findByProductId hand their work to
 * performBlocking. The companion's queryAll and queryByProductId build the SQL and pass it to private
 * mapping helpers, which own the prepared statement and close it.
 */
package com.synerix.android.purchase2.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import kotlin.reflect.KClass

import com.synerix.android.purchase2.data.entity.history.PurchaseHistory

import androidx.room.util.getColumnIndexOrThrow

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import androidx.room.util.performBlocking

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class PurchaseHistoryDao_Impl(
  private val __db: RoomDatabase
) : PurchaseHistoryDao {
  /**
   * Built once per DAO and reused for every insert. Its SQL text and its bind order must stay in
   * step, because placeholder n receives the value bound at index n.
   */
  private val __insertAdapterOfPurchaseHistory: EntityInsertAdapter<PurchaseHistory> = object :
      EntityInsertAdapter<PurchaseHistory>() {
    // With OR REPLACE, SQLite deletes any existing row that conflicts on a unique or primary key
    // and then writes the new one. Inserting the same key twice therefore overwrites the stored
    // row instead of failing.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `purchase_history` (`product_id`,`offering_id`,`subscription_period`,`free_trial_day_count`,`price_currency_code`,`price`,`type`,`price_amount_micros`,`purchase_date_ms`) VALUES (?,?,?,?,?,?,?,?,?)"

    // Indexes are 1-based and follow the column list above: productId fills the first placeholder
    // and purchaseDateMs the ninth. String fields are bound with bindText and numeric ones with bindLong. Adding
    // a column means editing the SQL and this method together.
    override fun bind(statement: SQLiteStatement, entity: PurchaseHistory) {
      statement.bindText(1, entity.productId)
      statement.bindText(2, entity.offeringId)
      statement.bindText(3, entity.subscriptionPeriod)
      statement.bindLong(4, entity.freeTrialDayCount.toLong())
      statement.bindText(5, entity.priceCurrencyCode)
      statement.bindText(6, entity.price)
      statement.bindText(7, entity.type)
      statement.bindLong(8, entity.priceAmountMicros)
      statement.bindLong(9, entity.purchaseDateMs)
    }
  }

  /**
   * The two boolean flags here are the reverse of those the reads pass. The adapter inserts
   * exactly one entity on the connection handed to the lambda.
   */
  override fun insert(item: PurchaseHistory) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPurchaseHistory.insert(_connection, item)
    }
  }

  override fun getAll(): List<PurchaseHistory> {
    return performBlocking(__db, true, false) { _connection -> queryAll(_connection) }
  }

  /**
   * productId is captured by the block passed to performBlocking. The non-null return type leaves this
   * method no way to report a missing row by value.
   */
  override fun findByProductId(productId: String): PurchaseHistory {
    return performBlocking(__db, true, false) { _connection -> queryByProductId(productId, _connection) }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Entry point for the read-only query block of getAll.
    @JvmStatic
    public fun queryAll(_connection: SQLiteConnection): List<PurchaseHistory> {
      // SELECT * returns columns in table order, so the helper looks each column up by name
      // instead of relying on its position.
      val _sql: String = "SELECT * FROM purchase_history"
      return getAllLambda(_sql, _connection)
    }

    // Entry point for the read-only query block of findByProductId.
    @JvmStatic
    public fun queryByProductId(productId: String, _connection: SQLiteConnection): PurchaseHistory {
      val _sql: String = "SELECT * FROM purchase_history WHERE product_id=?"
      return findByProductIdLambda(_sql, productId, _connection)
    }

    /**
     * Owns the prepared statement. The finally block closes it both on a normal return and when
     * reading throws.
     */
    private fun getAllLambda(sql_0: String, _connection: SQLiteConnection): List<PurchaseHistory> {
      val _stmt: SQLiteStatement = _connection.prepare(sql_0)
      return try {
        // Each column index is resolved once, before the row loop, so each row only pays for the
        // reads themselves.
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "product_id")
        val _columnIndexOfOfferingId: Int = getColumnIndexOrThrow(_stmt, "offering_id")
        val _columnIndexOfSubscriptionPeriod: Int = getColumnIndexOrThrow(_stmt, "subscription_period")
        val _columnIndexOfFreeTrialDayCount: Int = getColumnIndexOrThrow(_stmt, "free_trial_day_count")
        val _columnIndexOfPriceCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "price_currency_code")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPriceAmountMicros: Int = getColumnIndexOrThrow(_stmt, "price_amount_micros")
        val _columnIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchase_date_ms")
        val _result: MutableList<PurchaseHistory> = mutableListOf()
        // Builds one PurchaseHistory per row. With zero rows the loop never runs and an empty list
        // is returned.
        while (_stmt.step()) {
          val _item: PurchaseHistory
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpOfferingId: String
          _tmpOfferingId = _stmt.getText(_columnIndexOfOfferingId)
          val _tmpSubscriptionPeriod: String
          _tmpSubscriptionPeriod = _stmt.getText(_columnIndexOfSubscriptionPeriod)
          val _tmpFreeTrialDayCount: Int
          // The stored integer is read as a Long and narrowed with toInt, which keeps only the low
          // 32 bits. A value above Int.MAX_VALUE would therefore wrap.
          _tmpFreeTrialDayCount = _stmt.getLong(_columnIndexOfFreeTrialDayCount).toInt()
          val _tmpPriceCurrencyCode: String
          _tmpPriceCurrencyCode = _stmt.getText(_columnIndexOfPriceCurrencyCode)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpPriceAmountMicros: Long
          _tmpPriceAmountMicros = _stmt.getLong(_columnIndexOfPriceAmountMicros)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_columnIndexOfPurchaseDateMs)
          // Arguments are positional and must match the PurchaseHistory constructor exactly.
          // Several of them are Strings, so swapping two would still compile.
          _item = PurchaseHistory(_tmpProductId,_tmpOfferingId,_tmpSubscriptionPeriod,_tmpFreeTrialDayCount,_tmpPriceCurrencyCode,_tmpPrice,_tmpType,_tmpPriceAmountMicros,_tmpPurchaseDateMs)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    private fun findByProductIdLambda(
      sql_0: String,
      productId: String,
      _connection: SQLiteConnection,
    ): PurchaseHistory {
      val _stmt: SQLiteStatement = _connection.prepare(sql_0)
      return try {
        // The single placeholder is bound before any row is stepped. For productId "x", only rows
        // whose product_id equals "x" are returned.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, productId)
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "product_id")
        val _columnIndexOfOfferingId: Int = getColumnIndexOrThrow(_stmt, "offering_id")
        val _columnIndexOfSubscriptionPeriod: Int = getColumnIndexOrThrow(_stmt, "subscription_period")
        val _columnIndexOfFreeTrialDayCount: Int = getColumnIndexOrThrow(_stmt, "free_trial_day_count")
        val _columnIndexOfPriceCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "price_currency_code")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPriceAmountMicros: Int = getColumnIndexOrThrow(_stmt, "price_amount_micros")
        val _columnIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchase_date_ms")
        val _result: PurchaseHistory
        // Only the first row is read. If several rows share the product_id, the others are
        // ignored.
        if (_stmt.step()) {
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpOfferingId: String
          _tmpOfferingId = _stmt.getText(_columnIndexOfOfferingId)
          val _tmpSubscriptionPeriod: String
          _tmpSubscriptionPeriod = _stmt.getText(_columnIndexOfSubscriptionPeriod)
          val _tmpFreeTrialDayCount: Int
          _tmpFreeTrialDayCount = _stmt.getLong(_columnIndexOfFreeTrialDayCount).toInt()
          val _tmpPriceCurrencyCode: String
          _tmpPriceCurrencyCode = _stmt.getText(_columnIndexOfPriceCurrencyCode)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpPriceAmountMicros: Long
          _tmpPriceAmountMicros = _stmt.getLong(_columnIndexOfPriceAmountMicros)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_columnIndexOfPurchaseDateMs)
          _result = PurchaseHistory(_tmpProductId,_tmpOfferingId,_tmpSubscriptionPeriod,_tmpFreeTrialDayCount,_tmpPriceCurrencyCode,_tmpPrice,_tmpType,_tmpPriceAmountMicros,_tmpPurchaseDateMs)
        } else {
          // error throws IllegalStateException, so an unknown product id surfaces as an exception.
          // The finally block still closes the statement afterwards.
          error(
              "The query result was empty, but expected a single row to return a NON-NULL object of type <com.synerix.android.purchase2.`data`.entity.history.PurchaseHistory>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
