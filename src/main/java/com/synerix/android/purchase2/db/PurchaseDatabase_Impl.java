package com.synerix.android.purchase2.db;

import purchase.PurchaseDao;
import purchase.PurchaseDaoImpl;

import runtime.support.l_2;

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

import n2.g_2;
import n2.j_2;
import n2.k_2;

public final class PurchaseDatabase_Impl extends PurchaseDatabase {
  public volatile PurchaseDaoImpl _purchaseDao;

  @Override
  @NonNull
  public final g_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, "purchase_history");
  }

  @Override
  @NonNull
  public final r2.c_2 e(@NonNull final n2.b_2 config) {
    final k_2 _openCallback = new k_2(config, new k_2.a_2(1) {
      @Override
      public final void a(@NonNull final s2.c_2 _db) {
        // Must match the purchase_history expectation in f, column for column, or validation fails
        // on the next open. product_id alone is the primary key, so one row is kept per product.
        _db.B("CREATE TABLE IF NOT EXISTS `purchase_history` (`product_id` TEXT NOT NULL, `offering_id` TEXT NOT NULL, `subscription_period` TEXT NOT NULL, `free_trial_day_count` INTEGER NOT NULL, `price_currency_code` TEXT NOT NULL, `price` TEXT NOT NULL, `type` TEXT NOT NULL, `price_amount_micros` INTEGER NOT NULL, `purchase_date_ms` INTEGER NOT NULL, PRIMARY KEY(`product_id`))");
        _db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first hash string passed to the k_2 constructor below.
        _db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b897b4db29e1cbe67cd8403c1119fd0e')");
      }

      @Override
      public final void b(@NonNull final s2.c_2 _db) {
        _db.B("DROP TABLE IF EXISTS `purchase_history`");
        if (PurchaseDatabase_Impl.this.f != null) {
          for (j_2.b_2 data:PurchaseDatabase_Impl.this.f) {
            // Callbacks take no action here.
          }
        }
      }

      @Override
      public final void c(@NonNull final s2.c_2 _db) {
        if (PurchaseDatabase_Impl.this.f != null) {
          for (j_2.b_2 data:PurchaseDatabase_Impl.this.f) {
            // Callbacks take no action here.
          }
        }
      }

      @Override
      public final void d(@NonNull final s2.c_2 _db) {
        // The field is assigned before k and the callbacks receive _db. A null f skips the
        // callback loop.
        PurchaseDatabase_Impl.this.a = _db;
        PurchaseDatabase_Impl.this.k(_db);
        if (PurchaseDatabase_Impl.this.f != null) {
          for (j_2.b_2 data:PurchaseDatabase_Impl.this.f) {
            data.a(_db);
          }
        }
      }

      @Override
      public final void e(@NonNull final s2.c_2 _db) {
        p2.b_2.a(_db);
      }

      @Override
      @NonNull
      public final k_2.b_2 f(@NonNull final s2.c_2 _db) {
        // Capacity 9 matches the nine columns of purchase_history.
        final HashMap<String, p2.c_2.a_2> _columnsPurchaseHistory = new HashMap<String, p2.c_2.a_2>(9);
        // The leading 1 marks the single primary-key column; all other columns carry 0.
        _columnsPurchaseHistory.put("product_id", new p2.c_2.a_2(1, "product_id", "TEXT", null, true, 1));
        _columnsPurchaseHistory.put("offering_id", new p2.c_2.a_2(0, "offering_id", "TEXT", null, true, 1));
        _columnsPurchaseHistory.put("subscription_period", new p2.c_2.a_2(0, "subscription_period", "TEXT", null, true, 1));
        _columnsPurchaseHistory.put("free_trial_day_count", new p2.c_2.a_2(0, "free_trial_day_count", "INTEGER", null, true, 1));
        _columnsPurchaseHistory.put("price_currency_code", new p2.c_2.a_2(0, "price_currency_code", "TEXT", null, true, 1));
        _columnsPurchaseHistory.put("price", new p2.c_2.a_2(0, "price", "TEXT", null, true, 1));
        _columnsPurchaseHistory.put("type", new p2.c_2.a_2(0, "type", "TEXT", null, true, 1));
        _columnsPurchaseHistory.put("price_amount_micros", new p2.c_2.a_2(0, "price_amount_micros", "INTEGER", null, true, 1));
        _columnsPurchaseHistory.put("purchase_date_ms", new p2.c_2.a_2(0, "purchase_date_ms", "INTEGER", null, true, 1));
        final HashSet _foreignKeysPurchaseHistory = new HashSet(0);
        final HashSet _indicesPurchaseHistory = new HashSet(0);
        final p2.c_2 _infoPurchaseHistory = new p2.c_2("purchase_history", _columnsPurchaseHistory, _foreignKeysPurchaseHistory, _indicesPurchaseHistory);
        final p2.c_2 _existingPurchaseHistory = p2.c_2.a(_db, "purchase_history");
        // A mismatch in any column, foreign key or index fails the open and reports both the
        // expected and the found table.
        if (!_infoPurchaseHistory.equals(_existingPurchaseHistory)) {
          return new k_2.b_2(false, "purchase_history(com.synerix.android.purchase2.data.PurchaseHistory).\n"
                  + " Expected:\n" + _infoPurchaseHistory + "\n"
                  + " Found:\n" + _existingPurchaseHistory);
        }
        return new k_2.b_2(true, null);
      }
    }, "b897b4db29e1cbe67cd8403c1119fd0e", "7859a2ade197124998c7edb6eefda141");
    final Context context = config.a;
    l_2.g(context, "context");
    final r2.c_2.b_2 configuration = new r2.c_2.b_2(context,config.b,_openCallback,false,false);
    final r2.c_2 _helper = config.c.a(configuration);
    return _helper;
  }

  @Override
  @NonNull
  public final List f(
          @NonNull final LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations: the specs map is ignored and a new empty list is returned.
    return new ArrayList<>();
  }

  @Override
  @NonNull
  public final Set<Class<Object>> h() {
    return new HashSet<Class<Object>>();
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is listed with no type converters, because every column maps to TEXT or INTEGER
    // directly.
    _typeConvertersMap.put(PurchaseDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final PurchaseDao getPurchaseDao() {
    // Double-checked lazy creation. The volatile field makes the unlocked read safe to publish,
    // and the check under the lock keeps a single DAO per database.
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
