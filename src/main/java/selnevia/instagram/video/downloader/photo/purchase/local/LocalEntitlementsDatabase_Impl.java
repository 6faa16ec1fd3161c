/*
 * Implements the Room database behind LocalEntitlementsDatabase, backed by a single
 * `local_entitlements` table. createOpenHelper() wraps the inner SchemaDelegate in a
 * RoomOpenHelper at schema version 1 and hands it to the SQLite helper factory from the
 * configuration. RoomOpenHelper then calls the delegate to create, drop, migrate, validate or open
 * the schema. On open, the delegate stores the database and starts invalidation tracking before
 * any registered callback runs. entitlementsDao() lazily builds one EntitlementDaoImpl per
 * database instance and returns that same object on every later call.
 */
package selnevia.instagram.video.downloader.photo.purchase.local;

import app.entitlement.EntitlementDaoImpl;
import app.entitlement.LocalEntitlementDao;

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

/**
 * Each instance caches at most one DAO and builds its SQLite helper through Room's configuration.
 */
public final class LocalEntitlementsDatabase_Impl extends LocalEntitlementsDatabase {
    public static final int VERSION;
    /**
     * Holds the DAO once it is built. It is volatile so the unlocked null check in
     * entitlementsDao() sees an instance that another thread has fully published.
     */
    public volatile EntitlementDaoImpl entitlementsDao;

    /** Creates, drops, opens and validates the `local_entitlements` schema. */
    final class SchemaDelegate
    extends RoomOpenHelper.Delegate {
        /**
         * The version is the schema version RoomOpenHelper works with; createOpenHelper() passes
         * 1.
         */
        SchemaDelegate(int version) {
            super(version);
        }

        @Override
        public final void createAllTables(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Keep this column list in step with the expected columns in onValidateSchema(). IF NOT EXISTS makes
            // the statement a no-op when the table is already there.
            db.execSQL("CREATE TABLE IF NOT EXISTS `local_entitlements` (`id` INTEGER, `entitlement_id` TEXT NOT NULL, `product_identifier` TEXT NOT NULL, `purchase_date_ms` INTEGER NOT NULL, `expires_date_ms` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps one row with id 42, so running this again overwrites it
            // instead of adding a duplicate. The hash literal must equal the first hash passed to
            // the helper in createOpenHelper().
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '442e6a4c3895703498f29f3f42f3c756')");
        }

        @Override
        public final void dropAllTables(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Only the entity table is dropped; room_master_table is not touched here.
            db.execSQL("DROP TABLE IF EXISTS `local_entitlements`");
            ArrayList callbacks = (ArrayList) LocalEntitlementsDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override
        public final void onCreate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            ArrayList callbacks = (ArrayList) LocalEntitlementsDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override
        public final void onOpen(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            // The database is stored and internalInitInvalidationTracker(db) runs before any callback fires, so callbacks see
            // this instance already holding the opened database.
            LocalEntitlementsDatabase_Impl.this.mDatabase = db;
            LocalEntitlementsDatabase_Impl.this.internalInitInvalidationTracker(db);
            ArrayList callbacks = (ArrayList) LocalEntitlementsDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) callbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public final void onPreMigrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Removes any FTS sync triggers through Room's utility before a migration runs.
            androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        @NonNull
        public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            // This map describes the shape local_entitlements must have. TableInfo.read() below
            // reads the real shape from the open database, and the two are compared with equals().
            HashMap hashMap = new HashMap(5);
            // The fourth argument is 1 only for the PRIMARY KEY column and the third is true only
            // for NOT NULL columns, matching the CREATE statement in createAllTables().
            hashMap.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            hashMap.put("entitlement_id", new androidx.room.util.TableInfo.Column("entitlement_id", "TEXT", true, 0, null, 1));
            hashMap.put("product_identifier", new androidx.room.util.TableInfo.Column("product_identifier", "TEXT", true, 0, null, 1));
            hashMap.put("purchase_date_ms", new androidx.room.util.TableInfo.Column("purchase_date_ms", "INTEGER", true, 0, null, 1));
            hashMap.put("expires_date_ms", new androidx.room.util.TableInfo.Column("expires_date_ms", "INTEGER", true, 0, null, 1));
            // The empty foreign-key and index sets mean the table is expected to have neither.
            HashSet hashSet = new HashSet(0);
            Set set = new HashSet(0);
            androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("local_entitlements", hashMap, hashSet, set);
            androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(db, "local_entitlements");
            // For example, if a stored local_entitlements lacked expires_date_ms, Found would list
            // four columns against the five Expected, and the invalid result would carry this
            // message.
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("local_entitlements(selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlements).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    static {
        VERSION = 0;
    }

    public LocalEntitlementsDatabase_Impl() {
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views are tracked, only the named table.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "local_entitlements");
    }

    @Override
    @NonNull
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull androidx.room.DatabaseConfiguration config) {
        // Passing 1 as the delegate's version makes this the schema version the helper checks the
        // stored database against.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaDelegate(1), "442e6a4c3895703498f29f3f42f3c756", "e9c580fb3670d5817b74130b5fd51c52");
        Context context = config.context;
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        // The factory comes from the configuration, so whoever built the configuration decides
        // which SQLite open helper is used.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    @NonNull
    public final List getAutoMigrations(@NonNull Map map) {
        // A new empty list is returned, so no auto-migration is registered for this database.
        ArrayList arrayList = new ArrayList();
        return arrayList;
    }

    @Override
    @NonNull
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty, so no auto-migration spec classes are required.
        HashSet<Class<Object>> hashSet = new HashSet<>();
        return hashSet;
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO interface is mapped to an empty list, so it needs no type converters.
        hashMap.put(LocalEntitlementDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final LocalEntitlementDao entitlementsDao() {
        // This fast path skips the lock once the DAO exists.
        if (this.entitlementsDao != null) {
            return this.entitlementsDao;
        }
        EntitlementDaoImpl dao;
        // The second null check inside the lock matters. If two threads both saw null above, the
        // one that enters second finds the instance the first one built and returns it, so only
        // one DAO is ever created.
        synchronized (this) {
            if (this.entitlementsDao == null) {
                this.entitlementsDao = new EntitlementDaoImpl(this);
            }
            dao = this.entitlementsDao;
        }
        return dao;
    }
}
