/*
 * Defines a Room database over three tables, welfare_batch_times, welfare_no_ads and
 * welfare_no_login, each keyed by an integer timestamp. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops and validates these tables and passes along the identity hashes
 * Room checks on open. The helper factory from the configuration then builds the actual SQLite
 * helper around that delegate. createInvalidationTracker registers the same three table names for
 * change tracking. The three DAO getters each build one DAO lazily from this database instance,
 * and every later caller shares that DAO.
 */
package selnevia.instagram.video.downloader.photo.welfare.data.database;

import app.store.BatchTimesDao;
import app.store.ItemListHolder;
import app.store.NoAdsDao;
import app.store.NoLoginDao;
import app.store.ReelListHolder;
import app.store.SessionListHolder;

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
import androidx.room.RoomOpenHelper;

public final class WelfareDataBase_Impl extends WelfareDataBase {
    /**
     * Volatile, so a DAO published under the lock in batchTimesDao() is seen fully built by later
     * unlocked reads on other threads; the other two DAO fields follow the same rule.
     */
    public volatile BatchTimesDao batchTimesDao;

    public volatile NoAdsDao noAdsDao;

    public volatile NoLoginDao noLoginDao;

    public static final int VERSION = 0;

    @Override
    public @NonNull InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table is mapped to a shadow table and no view to its base
        // tables, so the tracker watches only the three tables named below.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "welfare_batch_times", "welfare_no_ads", "welfare_no_login");
    }

    @Override
    public @NonNull androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull final androidx.room.DatabaseConfiguration config) {
        // The delegate's argument 2 is the schema version handed to the helper; the two strings
        // after the delegate are the identity hash and a legacy hash, which RoomOpenHelper
        // compares with the hash stored in room_master_table when an existing file is opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run over a file that already has the table. timestamp is
                // the primary key, so a second row with the same timestamp, say 1000, conflicts
                // with the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `welfare_batch_times` (`timestamp` INTEGER NOT NULL, `curExchange` INTEGER NOT NULL, `totalExchange` INTEGER NOT NULL, `claimState` INTEGER NOT NULL, `rewardTimes` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                // Same layout as welfare_batch_times plus completeTimes and requireCompleteTimes,
                // and with rewardTime in place of rewardTimes; seven columns in all.
                db.execSQL("CREATE TABLE IF NOT EXISTS `welfare_no_ads` (`timestamp` INTEGER NOT NULL, `curExchange` INTEGER NOT NULL, `totalExchange` INTEGER NOT NULL, `completeTimes` INTEGER NOT NULL, `requireCompleteTimes` INTEGER NOT NULL, `claimState` INTEGER NOT NULL, `rewardTime` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `welfare_no_login` (`timestamp` INTEGER NOT NULL, `curExchange` INTEGER NOT NULL, `totalExchange` INTEGER NOT NULL, `claimState` INTEGER NOT NULL, `rewardTimes` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps room_master_table at one row, so repeated
                // runs overwrite the stored hash instead of adding rows. The stored value matches
                // the identity hash passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4ef770d1eed956a9556158a94632897')");
            }

            @Override
            public void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only the three data tables are dropped; room_master_table stays in place.
                db.execSQL("DROP TABLE IF EXISTS `welfare_batch_times`");
                db.execSQL("DROP TABLE IF EXISTS `welfare_no_ads`");
                db.execSQL("DROP TABLE IF EXISTS `welfare_no_login`");
                final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = WelfareDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (final androidx.room.RoomDatabase.Callback _callback : _callbacks) {
                        // Registered callbacks take no action on this event.
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = WelfareDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (final androidx.room.RoomDatabase.Callback _callback : _callbacks) {
                        // Registered callbacks take no action on this event.
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The handle is stored on the instance before `internalInitInvalidationTracker` and the callbacks run, so they
                // all act on the same open database.
                WelfareDataBase_Impl.this.mDatabase = db;
                WelfareDataBase_Impl.this.internalInitInvalidationTracker(db);
                // Callbacks run in list order after the tracker is initialized; a null list skips
                // them.
                final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = WelfareDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (final androidx.room.RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Removes Room's full-text-search content-sync triggers before any migration
                // touches the tables.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public @NonNull RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The fourth argument is 1 only for `timestamp`, matching its place as the single
                // primary-key column in the create statement. Every column is declared non-null
                // INTEGER, as in the create statement.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsWelfareBatchTimes = new HashMap<>(5);
                // Each column gets its name, its type, a not-null flag, its primary-key position,
                // a null default value and a final 1 that marks it as defined by the entity.
                _columnsWelfareBatchTimes.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                _columnsWelfareBatchTimes.put("curExchange", new androidx.room.util.TableInfo.Column("curExchange", "INTEGER", true, 0, null, 1));
                _columnsWelfareBatchTimes.put("totalExchange", new androidx.room.util.TableInfo.Column("totalExchange", "INTEGER", true, 0, null, 1));
                _columnsWelfareBatchTimes.put("claimState", new androidx.room.util.TableInfo.Column("claimState", "INTEGER", true, 0, null, 1));
                _columnsWelfareBatchTimes.put("rewardTimes", new androidx.room.util.TableInfo.Column("rewardTimes", "INTEGER", true, 0, null, 1));
                // Empty sets: the expected table declares no foreign keys or indices.
                final HashSet _foreignKeysWelfareBatchTimes = new HashSet<>(0);
                final HashSet _indicesWelfareBatchTimes = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoWelfareBatchTimes = new androidx.room.util.TableInfo("welfare_batch_times", _columnsWelfareBatchTimes, _foreignKeysWelfareBatchTimes, _indicesWelfareBatchTimes);
                // TableInfo.read inspects the live schema of the table in the file. Equality with
                // the expected info requires the same columns, foreign keys and indices.
                final androidx.room.util.TableInfo _existingWelfareBatchTimes = androidx.room.util.TableInfo.read(db, "welfare_batch_times");
                if (!_infoWelfareBatchTimes.equals(_existingWelfareBatchTimes)) {
                    // The first mismatching table ends validation, so later tables go unchecked.
                    // The message names the table and its bean class and shows both layouts, and
                    // RoomOpenHelper raises it as an error.
                    return new RoomOpenHelper.ValidationResult(false, "welfare_batch_times(selnevia.instagram.video.downloader.photo.welfare.data.bean.WelfareBatchTimes).\n"
                            + " Expected:\n" + _infoWelfareBatchTimes + "\n"
                            + " Found:\n" + _existingWelfareBatchTimes);
                }
                // welfare_no_ads is checked only after welfare_batch_times has passed; its map
                // holds seven columns, matching the create statement.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsWelfareNoAds = new HashMap<>(7);
                _columnsWelfareNoAds.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                _columnsWelfareNoAds.put("curExchange", new androidx.room.util.TableInfo.Column("curExchange", "INTEGER", true, 0, null, 1));
                _columnsWelfareNoAds.put("totalExchange", new androidx.room.util.TableInfo.Column("totalExchange", "INTEGER", true, 0, null, 1));
                _columnsWelfareNoAds.put("completeTimes", new androidx.room.util.TableInfo.Column("completeTimes", "INTEGER", true, 0, null, 1));
                _columnsWelfareNoAds.put("requireCompleteTimes", new androidx.room.util.TableInfo.Column("requireCompleteTimes", "INTEGER", true, 0, null, 1));
                _columnsWelfareNoAds.put("claimState", new androidx.room.util.TableInfo.Column("claimState", "INTEGER", true, 0, null, 1));
                _columnsWelfareNoAds.put("rewardTime", new androidx.room.util.TableInfo.Column("rewardTime", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysWelfareNoAds = new HashSet<>(0);
                final HashSet _indicesWelfareNoAds = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoWelfareNoAds = new androidx.room.util.TableInfo("welfare_no_ads", _columnsWelfareNoAds, _foreignKeysWelfareNoAds, _indicesWelfareNoAds);
                final androidx.room.util.TableInfo _existingWelfareNoAds = androidx.room.util.TableInfo.read(db, "welfare_no_ads");
                if (!_infoWelfareNoAds.equals(_existingWelfareNoAds)) {
                    return new RoomOpenHelper.ValidationResult(false, "welfare_no_ads(selnevia.instagram.video.downloader.photo.welfare.data.bean.WelfareNoAds).\n"
                            + " Expected:\n" + _infoWelfareNoAds + "\n"
                            + " Found:\n" + _existingWelfareNoAds);
                }
                // This is the last of the three checks, so reaching the final return means all
                // three tables matched.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsWelfareNoLogin = new HashMap<>(5);
                _columnsWelfareNoLogin.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                _columnsWelfareNoLogin.put("curExchange", new androidx.room.util.TableInfo.Column("curExchange", "INTEGER", true, 0, null, 1));
                _columnsWelfareNoLogin.put("totalExchange", new androidx.room.util.TableInfo.Column("totalExchange", "INTEGER", true, 0, null, 1));
                _columnsWelfareNoLogin.put("claimState", new androidx.room.util.TableInfo.Column("claimState", "INTEGER", true, 0, null, 1));
                _columnsWelfareNoLogin.put("rewardTimes", new androidx.room.util.TableInfo.Column("rewardTimes", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysWelfareNoLogin = new HashSet<>(0);
                final HashSet _indicesWelfareNoLogin = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoWelfareNoLogin = new androidx.room.util.TableInfo("welfare_no_login", _columnsWelfareNoLogin, _foreignKeysWelfareNoLogin, _indicesWelfareNoLogin);
                final androidx.room.util.TableInfo _existingWelfareNoLogin = androidx.room.util.TableInfo.read(db, "welfare_no_login");
                if (!_infoWelfareNoLogin.equals(_existingWelfareNoLogin)) {
                    return new RoomOpenHelper.ValidationResult(false, "welfare_no_login(selnevia.instagram.video.downloader.photo.welfare.data.bean.WelfareNoLogin).\n"
                            + " Expected:\n" + _infoWelfareNoLogin + "\n"
                            + " Found:\n" + _existingWelfareNoLogin);
                }
                // A null message goes with success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e4ef770d1eed956a9556158a94632897", "84116d62423cf372a12ee20258e861cb");
        final Context _context = config.context;
        // Throws a NullPointerException naming context if the configuration carries none, before
        // any helper is built.
        Intrinsics.checkNotNullParameter(_context, "context");
        // The two false flags keep the database out of the no-backup directory and forbid dropping
        // data during corruption recovery. config.name passes through unchanged, and the factory
        // from config builds a helper that calls _openCallback.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public @NonNull List getAutoMigrations(
            @NonNull final Map autoMigrationSpecs) {
        // Returns a fresh empty list on every call: no automatic migrations are declared, and the
        // supplied spec map is not read.
        return new ArrayList<>();
    }

    @Override
    public @NonNull Set getRequiredAutoMigrationSpecs() {
        // Empty: no auto-migration spec classes need to be provided.
        return new HashSet<Class<Object>>();
    }

    @Override
    public @NonNull Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the three holder classes maps to an empty list, so none of them requires a type
        // converter class.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SessionListHolder.class, Collections.emptyList());
        _typeConvertersMap.put(ItemListHolder.class, Collections.emptyList());
        _typeConvertersMap.put(ReelListHolder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public SessionListHolder batchTimesDao() {
        // The first check runs without the lock, so calls made after the DAO exists skip
        // synchronization.
        if (this.batchTimesDao != null) {
            return this.batchTimesDao;
        } else {
            synchronized(this) {
                // Rechecked under the lock: two threads that both saw null in the first check
                // would otherwise each build a DAO, and one caller would keep a different
                // instance.
                if(this.batchTimesDao == null) {
                    this.batchTimesDao = new BatchTimesDao(this);
                }
                return this.batchTimesDao;
            }
        }
    }

    @Override
    public ItemListHolder noAdsDao() {
        // Same double-checked pattern as batchTimesDao(), guarding noAdsDao; the DAO is built once
        // with this database.
        if (this.noAdsDao != null) {
            return this.noAdsDao;
        } else {
            synchronized(this) {
                if(this.noAdsDao == null) {
                    this.noAdsDao = new NoAdsDao(this);
                }
                return this.noAdsDao;
            }
        }
    }

    @Override
    public ReelListHolder noLoginDao() {
        // Same pattern for noLoginDao: after the first call, every caller gets that one
        // NoLoginDao.
        if (this.noLoginDao != null) {
            return this.noLoginDao;
        } else {
            synchronized(this) {
                if(this.noLoginDao == null) {
                    this.noLoginDao = new NoLoginDao(this);
                }
                return this.noLoginDao;
            }
        }
    }
}
