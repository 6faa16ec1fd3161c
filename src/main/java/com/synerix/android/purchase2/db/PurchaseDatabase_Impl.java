/*
 * Defines the Room database class for a single table, purchase_history, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops and validates that table,
 * then passes it to the factory from config to get the helper that opens the file. On open the
 * handle is stored in mDatabase and invalidation tracking starts for purchase_history, and
 * getPurchaseDao lazily builds one DAO over this database.
 */
package com.synerix.android.purchase2.db;

import purchase.PurchaseDao;
import purchase.PurchaseDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

public final class PurchaseDatabase_Impl extends PurchaseDatabase {
  /**
   * Cached DAO, null until getPurchaseDao first runs; volatile so the unlocked check there sees a
   * fully built object.
   */
  public volatile PurchaseDaoImpl _purchaseDao;

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only purchase_history is tracked; the name passed must match
    // the one in the CREATE statement.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "purchase_history");
  }

  @Override
  @NonNull
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull final androidx.room.DatabaseConfiguration config) {
    // Delegate(1) gives schema version 1. The first hash after the delegate is compared with the
    // one stored in room_master_table on later opens, and the second is a legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Must match the purchase_history expectation in onValidateSchema, column for column, or validation fails
        // on the next open. product_id alone is the primary key, so one row is kept per product.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_history` (`product_id` TEXT NOT NULL, `offering_id` TEXT NOT NULL, `subscription_period` TEXT NOT NULL, `free_trial_day_count` INTEGER NOT NULL, `price_currency_code` TEXT NOT NULL, `price` TEXT NOT NULL, `type` TEXT NOT NULL, `price_amount_micros` INTEGER NOT NULL, `purchase_date_ms` INTEGER NOT NULL, PRIMARY KEY(`product_id`))");
        // Holds the identity hash row that Room checks on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first hash string passed to the RoomOpenHelper constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b897b4db29e1cbe67cd8403c1119fd0e')");
      }

      @Override
      public final void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // room_master_table is left in place; INSERT OR REPLACE on id 42 in createAllTables
        // rewrites its hash row.
        _db.execSQL("DROP TABLE IF EXISTS `purchase_history`");
        if (PurchaseDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback data:PurchaseDatabase_Impl.this.mCallbacks) {
            // Callbacks take no action here.
          }
        }
      }

      @Override
      public final void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (PurchaseDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback data:PurchaseDatabase_Impl.this.mCallbacks) {
            // Callbacks take no action here.
          }
        }
      }

      @Override
      public final void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The field is assigned before internalInitInvalidationTracker and the callbacks receive _db. A null mCallbacks skips the
        // callback loop.
        PurchaseDatabase_Impl.this.mDatabase = _db;
        PurchaseDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PurchaseDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback data:PurchaseDatabase_Impl.this.mCallbacks) {
            // Each registered callback receives onOpen with the same handle, in list order.
            data.onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration step runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      @NonNull
      public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected shape: 9 columns, all NOT NULL; product_id has primary-key position 1, and
        // every other column has 0, meaning it is not part of the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPurchaseHistory = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsPurchaseHistory.put("product_id", new androidx.room.util.TableInfo.Column("product_id", "TEXT", true, 1, null, 1));
        _columnsPurchaseHistory.put("offering_id", new androidx.room.util.TableInfo.Column("offering_id", "TEXT", true, 0, null, 1));
        _columnsPurchaseHistory.put("subscription_period", new androidx.room.util.TableInfo.Column("subscription_period", "TEXT", true, 0, null, 1));
        _columnsPurchaseHistory.put("free_trial_day_count", new androidx.room.util.TableInfo.Column("free_trial_day_count", "INTEGER", true, 0, null, 1));
        _columnsPurchaseHistory.put("price_currency_code", new androidx.room.util.TableInfo.Column("price_currency_code", "TEXT", true, 0, null, 1));
        _columnsPurchaseHistory.put("price", new androidx.room.util.TableInfo.Column("price", "TEXT", true, 0, null, 1));
        _columnsPurchaseHistory.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPurchaseHistory.put("price_amount_micros", new androidx.room.util.TableInfo.Column("price_amount_micros", "INTEGER", true, 0, null, 1));
        _columnsPurchaseHistory.put("purchase_date_ms", new androidx.room.util.TableInfo.Column("purchase_date_ms", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPurchaseHistory = new HashSet(0);
        final HashSet _indicesPurchaseHistory = new HashSet(0);
        final androidx.room.util.TableInfo _infoPurchaseHistory = new androidx.room.util.TableInfo("purchase_history", _columnsPurchaseHistory, _foreignKeysPurchaseHistory, _indicesPurchaseHistory);
        // Reads the live table so equals can compare columns, foreign keys and indices; both
        // expected sets are empty.
        final androidx.room.util.TableInfo _existingPurchaseHistory = androidx.room.util.TableInfo.read(_db, "purchase_history");
        // A mismatch returns false with both descriptions so the differing column can be spotted.
        if (!_infoPurchaseHistory.equals(_existingPurchaseHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_history(com.synerix.android.purchase2.data.PurchaseHistory).\n"
                  + " Expected:\n" + _infoPurchaseHistory + "\n"
                  + " Found:\n" + _existingPurchaseHistory);
        }
        // Reached only when the live table matches the expected shape exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b897b4db29e1cbe67cd8403c1119fd0e", "7859a2ade197124998c7edb6eefda141");
    final Context context = config.context;
    // Throws before any helper is built if config.context is null.
    Intrinsics.checkNotNullParameter(context, "context");
    // Uses the database name from config and the callback above; the two false flags turn off the
    // no-backup directory and data loss on recovery.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context,config.name,_openCallback,false,false);
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(configuration);
    return _helper;
  }

  @Override
  @NonNull
  public final List getAutoMigrations(
          @NonNull final Map autoMigrationSpecs) {
    // No auto-migrations are declared; every call returns a new empty list.
    return new ArrayList<>();
  }

  @Override
  @NonNull
  public final Set getRequiredAutoMigrationSpecs() {
    // No auto-migration spec classes are required, so an empty set is returned.
    return new HashSet<Class<Object>>();
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PurchaseDao maps to an empty list, meaning it needs no type converter.
    _typeConvertersMap.put(PurchaseDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final PurchaseDao getPurchaseDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside synchronized(this) stops racing threads from each building a PurchaseDaoImpl.
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDaoImpl(this);
        }
        return _purchaseDao;
      }
    }
  }
}
