/*
 * Runs the entitlement DAO against the "entitlement" table in __db. Each operation builds its SQL
 * inside a block given to performBlocking, except the two Flow reads, which hand their block and the table
 * name to createFlow. All writes share one INSERT OR REPLACE adapter that binds twelve columns in a
 * fixed order. Every read rebuilds beans by fetching column indexes from getColumnIndexOrThrow and calling the
 * EntitlementsBean constructor positionally, so the column list, bind order and constructor order
 * must change together. confirmLocalEntitlementExpiration sets the expiredFromServe flag that the
 * MaybeValid reads filter on.
 */
package com.synerix.android.purchase2.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking

import kotlin.reflect.KClass

import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class EntitlementDao_Impl(
  __db: RoomDatabase,
) : EntitlementDao {
  /**
   * The database every operation passes to performBlocking or createFlow; it is assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by insert and insertAll, so both write through the same SQL and
   * the same bind code.
   */
  private val __insertAdapterOfEntitlementsBean: EntityInsertAdapter<EntitlementsBean>
  init {
    this.__db = __db
    this.__insertAdapterOfEntitlementsBean = object : EntityInsertAdapter<EntitlementsBean>() {
      // INSERT OR REPLACE means a row that conflicts with an existing key replaces that row
      // instead of failing. This lets an extended copy from addOrAppendLocalEntitlement overwrite
      // the stored row when their keys match.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `entitlement` (`entitlementId`,`expiresDateMs`,`purchaseDateMs`,`productIdentifier`,`isInTrialPeriod`,`environment`,`paymentState`,`autoRenew`,`originalTransactionId`,`transactionId`,`userId`,`expiredFromServe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column list in createQuery, from 1 for entitlementId
      // through 12 for expiredFromServe. Adding or reordering a column means updating the string,
      // these indexes and every read mapping together.
      public override fun bind(statement: SQLiteStatement, entity: EntitlementsBean) {
        statement.bindText(1, entity.entitlementId)
        statement.bindLong(2, entity.expiresDateMs)
        statement.bindLong(3, entity.purchaseDateMs)
        statement.bindText(4, entity.productIdentifier)
        // Booleans are stored as 1 or 0, so isInTrialPeriod=true binds 1; the reads turn any
        // nonzero value back into true.
        val _tmp: Int = if (entity.isInTrialPeriod) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // environment is the only nullable column; a null value takes the bindNull branch instead of a
        // string bind at 6.
        val _tmpEnvironment: String? = entity.environment
        if (_tmpEnvironment == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEnvironment)
        }
        // paymentState is an Int widened to Long for binding and narrowed back with toInt on read.
        statement.bindLong(7, entity.paymentState.toLong())
        val _tmp_1: Int = if (entity.autoRenew) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        // originalTransactionId and transactionId are bound from separate fields;
        // addOrAppendLocalEntitlement sets both to the same order id.
        statement.bindText(9, entity.originalTransactionId)
        statement.bindText(10, entity.transactionId)
        statement.bindText(11, entity.userId)
        val _tmp_2: Int = if (entity.expiredFromServe) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
      }
    }
  }

  /**
   * Passes false, true to performBlocking, as every write here does; the reads pass true, false.
   */
  public override fun insert(item: EntitlementsBean): Unit = performBlocking(__db, false, true) {
      _connection ->
      __insertAdapterOfEntitlementsBean.insert(_connection, item)
      Unit
    }

  /**
   * Uses the same adapter as insert, given the whole list inside one performBlocking block, so each item
   * goes through the same replace-on-conflict bind.
   */
  public override fun insertAll(items: List<EntitlementsBean>): Unit = performBlocking(__db, false, true)
      {
      _connection ->
      __insertAdapterOfEntitlementsBean.insert(_connection, items)
      Unit
    }

  /**
   * Returns rows whose expiredFromServe is 0, newest purchase first; e.g. purchases at 100 and 200
   * come back as [200, 100]. An empty table gives an empty list.
   */
  public override fun getAllMaybeValidEntitlements(): List<EntitlementsBean> {
    // NOT expiredFromServe keeps the rows where bind stored 0 for a false flag.
    val _sql: String = "SELECT * FROM entitlement WHERE NOT expiredFromServe ORDER BY purchaseDateMs DESC"
    // The statement from prepare is closed in finally, so it is released even when mapping a row
    // throws.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are fetched from getColumnIndexOrThrow by column name once per query, before the loop, and
        // reused for every row.
        val _columnIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlementId")
        val _columnIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expiresDateMs")
        val _columnIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchaseDateMs")
        val _columnIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "productIdentifier")
        val _columnIndexOfIsInTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "isInTrialPeriod")
        val _columnIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _columnIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "paymentState")
        val _columnIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _columnIndexOfOriginalTransactionId: Int = getColumnIndexOrThrow(_stmt, "originalTransactionId")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfExpiredFromServe: Int = getColumnIndexOrThrow(_stmt, "expiredFromServe")
        val _result: MutableList<EntitlementsBean> = mutableListOf()
        // One EntitlementsBean is built and appended per pass while step returns true, so the list
        // keeps the ORDER BY order.
        while (_stmt.step()) {
          val _item: EntitlementsBean
          val _tmpEntitlementId: String
          _tmpEntitlementId = _stmt.getText(_columnIndexOfEntitlementId)
          val _tmpExpiresDateMs: Long
          _tmpExpiresDateMs = _stmt.getLong(_columnIndexOfExpiresDateMs)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_columnIndexOfPurchaseDateMs)
          val _tmpProductIdentifier: String
          _tmpProductIdentifier = _stmt.getText(_columnIndexOfProductIdentifier)
          val _tmpIsInTrialPeriod: Boolean
          val _tmp: Int
          // Columns are read as Long; Int and Boolean fields are narrowed with toInt, and the
          // Booleans are then compared with 0.
          _tmp = _stmt.getLong(_columnIndexOfIsInTrialPeriod).toInt()
          _tmpIsInTrialPeriod = _tmp != 0
          // environment is checked with isNull before it is read, so a stored NULL becomes null
          // rather than a string.
          val _tmpEnvironment: String?
          if (_stmt.isNull(_columnIndexOfEnvironment)) {
            _tmpEnvironment = null
          } else {
            _tmpEnvironment = _stmt.getText(_columnIndexOfEnvironment)
          }
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_columnIndexOfPaymentState).toInt()
          val _tmpAutoRenew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAutoRenew).toInt()
          _tmpAutoRenew = _tmp_1 != 0
          val _tmpOriginalTransactionId: String
          _tmpOriginalTransactionId = _stmt.getText(_columnIndexOfOriginalTransactionId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpExpiredFromServe: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExpiredFromServe).toInt()
          _tmpExpiredFromServe = _tmp_2 != 0
          // Arguments are positional and must follow the EntitlementsBean constructor's parameter
          // order. Swapping two same-typed parameters there, such as originalTransactionId and
          // transactionId, would silently mix up their values here.
          _item = EntitlementsBean(_tmpEntitlementId,_tmpExpiresDateMs,_tmpPurchaseDateMs,_tmpProductIdentifier,_tmpIsInTrialPeriod,_tmpEnvironment,_tmpPaymentState,_tmpAutoRenew,_tmpOriginalTransactionId,_tmpTransactionId,_tmpUserId,_tmpExpiredFromServe)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same query and row mapping as getAllMaybeValidEntitlements, but the block goes to
   * createFlow with the table name "entitlement" instead of running through performBlocking. A change to
   * either mapping must be copied to the other.
   */
  public override fun getAllMaybeValidEntitlementsAsFlow(): Flow<List<EntitlementsBean>> {
    val _sql: String = "SELECT * FROM entitlement WHERE NOT expiredFromServe ORDER BY purchaseDateMs DESC"
    return createFlow(__db, false, arrayOf("entitlement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlementId")
        val _columnIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expiresDateMs")
        val _columnIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchaseDateMs")
        val _columnIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "productIdentifier")
        val _columnIndexOfIsInTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "isInTrialPeriod")
        val _columnIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _columnIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "paymentState")
        val _columnIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _columnIndexOfOriginalTransactionId: Int = getColumnIndexOrThrow(_stmt, "originalTransactionId")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfExpiredFromServe: Int = getColumnIndexOrThrow(_stmt, "expiredFromServe")
        val _result: MutableList<EntitlementsBean> = mutableListOf()
        // Nothing in this block runs until createFlow invokes it; the statement is created and closed
        // inside the lambda each time.
        while (_stmt.step()) {
          val _item: EntitlementsBean
          val _tmpEntitlementId: String
          _tmpEntitlementId = _stmt.getText(_columnIndexOfEntitlementId)
          val _tmpExpiresDateMs: Long
          _tmpExpiresDateMs = _stmt.getLong(_columnIndexOfExpiresDateMs)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_columnIndexOfPurchaseDateMs)
          val _tmpProductIdentifier: String
          _tmpProductIdentifier = _stmt.getText(_columnIndexOfProductIdentifier)
          val _tmpIsInTrialPeriod: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInTrialPeriod).toInt()
          _tmpIsInTrialPeriod = _tmp != 0
          val _tmpEnvironment: String?
          if (_stmt.isNull(_columnIndexOfEnvironment)) {
            _tmpEnvironment = null
          } else {
            _tmpEnvironment = _stmt.getText(_columnIndexOfEnvironment)
          }
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_columnIndexOfPaymentState).toInt()
          val _tmpAutoRenew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAutoRenew).toInt()
          _tmpAutoRenew = _tmp_1 != 0
          val _tmpOriginalTransactionId: String
          _tmpOriginalTransactionId = _stmt.getText(_columnIndexOfOriginalTransactionId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpExpiredFromServe: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExpiredFromServe).toInt()
          _tmpExpiredFromServe = _tmp_2 != 0
          // This is the same positional constructor call as in the list query; keep all four read
          // mappings aligned with the bean.
          _item = EntitlementsBean(_tmpEntitlementId,_tmpExpiresDateMs,_tmpPurchaseDateMs,_tmpProductIdentifier,_tmpIsInTrialPeriod,_tmpEnvironment,_tmpPaymentState,_tmpAutoRenew,_tmpOriginalTransactionId,_tmpTransactionId,_tmpUserId,_tmpExpiredFromServe)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the MaybeValid reads, this keeps rows flagged expiredFromServe; rows are still ordered
   * newest purchase first.
   */
  public override fun getAllEntitlements(): List<EntitlementsBean> {
    val _sql: String = "SELECT * FROM entitlement ORDER BY purchaseDateMs DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlementId")
        val _columnIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expiresDateMs")
        val _columnIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchaseDateMs")
        val _columnIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "productIdentifier")
        val _columnIndexOfIsInTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "isInTrialPeriod")
        val _columnIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _columnIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "paymentState")
        val _columnIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _columnIndexOfOriginalTransactionId: Int = getColumnIndexOrThrow(_stmt, "originalTransactionId")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfExpiredFromServe: Int = getColumnIndexOrThrow(_stmt, "expiredFromServe")
        val _result: MutableList<EntitlementsBean> = mutableListOf()
        while (_stmt.step()) {
          val _item: EntitlementsBean
          val _tmpEntitlementId: String
          _tmpEntitlementId = _stmt.getText(_columnIndexOfEntitlementId)
          val _tmpExpiresDateMs: Long
          _tmpExpiresDateMs = _stmt.getLong(_columnIndexOfExpiresDateMs)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_columnIndexOfPurchaseDateMs)
          val _tmpProductIdentifier: String
          _tmpProductIdentifier = _stmt.getText(_columnIndexOfProductIdentifier)
          val _tmpIsInTrialPeriod: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInTrialPeriod).toInt()
          _tmpIsInTrialPeriod = _tmp != 0
          val _tmpEnvironment: String?
          if (_stmt.isNull(_columnIndexOfEnvironment)) {
            _tmpEnvironment = null
          } else {
            _tmpEnvironment = _stmt.getText(_columnIndexOfEnvironment)
          }
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_columnIndexOfPaymentState).toInt()
          val _tmpAutoRenew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAutoRenew).toInt()
          _tmpAutoRenew = _tmp_1 != 0
          val _tmpOriginalTransactionId: String
          _tmpOriginalTransactionId = _stmt.getText(_columnIndexOfOriginalTransactionId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpExpiredFromServe: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExpiredFromServe).toInt()
          _tmpExpiredFromServe = _tmp_2 != 0
          _item = EntitlementsBean(_tmpEntitlementId,_tmpExpiresDateMs,_tmpPurchaseDateMs,_tmpProductIdentifier,_tmpIsInTrialPeriod,_tmpEnvironment,_tmpPaymentState,_tmpAutoRenew,_tmpOriginalTransactionId,_tmpTransactionId,_tmpUserId,_tmpExpiredFromServe)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The Flow form of getAllEntitlements: the same unfiltered query and mapping are handed to createFlow
   * along with the table name.
   */
  public override fun getAllEntitlementsAsFlow(): Flow<List<EntitlementsBean>> {
    val _sql: String = "SELECT * FROM entitlement ORDER BY purchaseDateMs DESC"
    return createFlow(__db, false, arrayOf("entitlement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlementId")
        val _columnIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expiresDateMs")
        val _columnIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchaseDateMs")
        val _columnIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "productIdentifier")
        val _columnIndexOfIsInTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "isInTrialPeriod")
        val _columnIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _columnIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "paymentState")
        val _columnIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _columnIndexOfOriginalTransactionId: Int = getColumnIndexOrThrow(_stmt, "originalTransactionId")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfExpiredFromServe: Int = getColumnIndexOrThrow(_stmt, "expiredFromServe")
        val _result: MutableList<EntitlementsBean> = mutableListOf()
        while (_stmt.step()) {
          val _item: EntitlementsBean
          val _tmpEntitlementId: String
          _tmpEntitlementId = _stmt.getText(_columnIndexOfEntitlementId)
          val _tmpExpiresDateMs: Long
          _tmpExpiresDateMs = _stmt.getLong(_columnIndexOfExpiresDateMs)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_columnIndexOfPurchaseDateMs)
          val _tmpProductIdentifier: String
          _tmpProductIdentifier = _stmt.getText(_columnIndexOfProductIdentifier)
          val _tmpIsInTrialPeriod: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInTrialPeriod).toInt()
          _tmpIsInTrialPeriod = _tmp != 0
          val _tmpEnvironment: String?
          if (_stmt.isNull(_columnIndexOfEnvironment)) {
            _tmpEnvironment = null
          } else {
            _tmpEnvironment = _stmt.getText(_columnIndexOfEnvironment)
          }
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_columnIndexOfPaymentState).toInt()
          val _tmpAutoRenew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAutoRenew).toInt()
          _tmpAutoRenew = _tmp_1 != 0
          val _tmpOriginalTransactionId: String
          _tmpOriginalTransactionId = _stmt.getText(_columnIndexOfOriginalTransactionId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpExpiredFromServe: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExpiredFromServe).toInt()
          _tmpExpiredFromServe = _tmp_2 != 0
          _item = EntitlementsBean(_tmpEntitlementId,_tmpExpiresDateMs,_tmpPurchaseDateMs,_tmpProductIdentifier,_tmpIsInTrialPeriod,_tmpEnvironment,_tmpPaymentState,_tmpAutoRenew,_tmpOriginalTransactionId,_tmpTransactionId,_tmpUserId,_tmpExpiredFromServe)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose originalTransactionId does not start with "free-order", so rows
   * written with the default order id of addOrAppendLocalEntitlement stay. For example,
   * "free-order" and "free-order-2" remain while "abc-1" is deleted.
   */
  public override fun deleteAllOnlineEntitlements() {
    val _sql: String = "DELETE FROM entitlement WHERE originalTransactionId NOT LIKE \"free-order%\""
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The result of step is not used, because the DELETE returns no rows to map.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
  }

  /**
   * Deletes only rows whose productIdentifier is exactly "web-pay-product"; ids that merely
   * contain that text stay, although getAllUserIds also filters those out.
   */
  public override fun deleteWebPayEntitlements() {
    val _sql: String = "DELETE FROM entitlement WHERE productIdentifier=\"web-pay-product\""
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
  }

  /**
   * Returns distinct non-empty user ids from rows whose product id contains neither "free-product"
   * nor "web-pay-product", so locally granted rows with the default product id never contribute.
   * LIMIT is bound from limit, so limit=0 gives an empty list.
   */
  public override fun getAllUserIds(limit: Int): List<String> = performBlocking(__db, true, false) { _connection ->
      val _sql: String = "SELECT DISTINCT(userId) FROM entitlement WHERE length(userId)>0 AND productIdentifier NOT LIKE \"%free-product%\" AND productIdentifier NOT LIKE \"%web-pay-product%\" ORDER BY purchaseDateMs DESC LIMIT ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder is the LIMIT, bound at index 1 as a Long.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _result: MutableList<String> = mutableListOf<String>()
        while (_stmt.step()) {
          val _item: String
          // The query selects a single column, so each row's id is read from index 0.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Returns the row for this original order id, or null when none exists. If several rows share
   * the id, only the first one returned is mapped, and the query has no ORDER BY to choose it.
   */
  public override fun getByOriginOrderId(orderId: String): EntitlementsBean? = performBlocking(__db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM entitlement WHERE originalTransactionId=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The order id is bound before the column lookups and before the single step call that
        // decides between a bean and null.
        _stmt.bindText(_argIndex, orderId)
        val _columnIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlementId")
        val _columnIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expiresDateMs")
        val _columnIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchaseDateMs")
        val _columnIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "productIdentifier")
        val _columnIndexOfIsInTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "isInTrialPeriod")
        val _columnIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _columnIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "paymentState")
        val _columnIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _columnIndexOfOriginalTransactionId: Int = getColumnIndexOrThrow(_stmt, "originalTransactionId")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfExpiredFromServe: Int = getColumnIndexOrThrow(_stmt, "expiredFromServe")
        val _result: EntitlementsBean?
        if (_stmt.step()) {
          val _tmpEntitlementId: String
          _tmpEntitlementId = _stmt.getText(_columnIndexOfEntitlementId)
          val _tmpExpiresDateMs: Long
          _tmpExpiresDateMs = _stmt.getLong(_columnIndexOfExpiresDateMs)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_columnIndexOfPurchaseDateMs)
          val _tmpProductIdentifier: String
          _tmpProductIdentifier = _stmt.getText(_columnIndexOfProductIdentifier)
          val _tmpIsInTrialPeriod: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInTrialPeriod).toInt()
          _tmpIsInTrialPeriod = _tmp != 0
          val _tmpEnvironment: String?
          if (_stmt.isNull(_columnIndexOfEnvironment)) {
            _tmpEnvironment = null
          } else {
            _tmpEnvironment = _stmt.getText(_columnIndexOfEnvironment)
          }
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_columnIndexOfPaymentState).toInt()
          val _tmpAutoRenew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAutoRenew).toInt()
          _tmpAutoRenew = _tmp_1 != 0
          val _tmpOriginalTransactionId: String
          _tmpOriginalTransactionId = _stmt.getText(_columnIndexOfOriginalTransactionId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpExpiredFromServe: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExpiredFromServe).toInt()
          _tmpExpiredFromServe = _tmp_2 != 0
          _result = EntitlementsBean(_tmpEntitlementId,_tmpExpiresDateMs,_tmpPurchaseDateMs,_tmpProductIdentifier,_tmpIsInTrialPeriod,_tmpEnvironment,_tmpPaymentState,_tmpAutoRenew,_tmpOriginalTransactionId,_tmpTransactionId,_tmpUserId,_tmpExpiredFromServe)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Sets expiredFromServe=1 on this order's rows only when expiresDateMs is nonzero and earlier
   * than nowMills. For example, expires 1000 with now 2000 is flagged, while expires 0 or 3000 is
   * left alone. Flagged rows then drop out of both MaybeValid reads.
   */
  public override fun confirmLocalEntitlementExpiration(orderId: String, nowMills: Long): Unit =
      performBlocking(__db, false, true) { _connection ->
      val _sql: String = "UPDATE entitlement SET expiredFromServe=1 WHERE originalTransactionId=? AND expiresDateMs != 0 AND expiresDateMs < ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 is the order id and index 2 the cut-off time, matching the two placeholders in
        // the UPDATE.
        _stmt.bindText(_argIndex, orderId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, nowMills)
        // The UPDATE runs through step and no result is read; an order id that matches no row
        // changes nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }

  /**
   * The query has no ORDER BY, so the id returned comes from whichever qualifying row is returned
   * first; nothing here compares purchase times. An empty table, or one with no non-empty id,
   * gives null.
   */
  public override fun getNewestUserId(): String? {
    val _sql: String = "SELECT userId FROM entitlement WHERE userId IS NOT NULL AND length(userId)>0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step() && !_stmt.isNull(0)) {
          _result = _stmt.getText(0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converters are listed; the Booleans and Ints are converted inline in bind and in the read
     * loops.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
