package selnevia.instagram.video.downloader.photo.welfare.data.database;

import app.store.BatchTimesDao;
import app.store.ItemListHolder;
import app.store.NoAdsDao;
import app.store.NoLoginDao;
import app.store.ReelListHolder;
import app.store.SessionListHolder;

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
import n2.k_2;

public final class WelfareDataBase_Impl extends WelfareDataBase {
    public volatile BatchTimesDao batchTimesDao;

    public volatile NoAdsDao noAdsDao;

    public volatile NoLoginDao noLoginDao;

    public static final int VERSION = 0;

    @Override
    public @NonNull g_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These three names must match the tables created in the create callback below; no shadow
        // tables or views are declared, so both maps stay empty.
        return new g_2(this, _shadowTablesMap, _viewTables, "welfare_batch_times", "welfare_no_ads", "welfare_no_login");
    }

    @Override
    public @NonNull r2.c_2 e(@NonNull final n2.b_2 config) {
        // The create callback, the drop callback and the validator must all describe the same
        // three tables. A change to any column has to be made in all three places.
        final k_2 _openCallback = new k_2(config, new k_2.a_2(2) {

            @Override
            public void a(@NonNull final s2.c_2 db) {
                // Every column is NOT NULL and `timestamp` is the only primary-key column. `IF NOT
                // EXISTS` lets this run again on an existing file without error.
                db.B("CREATE TABLE IF NOT EXISTS `welfare_batch_times` (`timestamp` INTEGER NOT NULL, `curExchange` INTEGER NOT NULL, `totalExchange` INTEGER NOT NULL, `claimState` INTEGER NOT NULL, `rewardTimes` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                db.B("CREATE TABLE IF NOT EXISTS `welfare_no_ads` (`timestamp` INTEGER NOT NULL, `curExchange` INTEGER NOT NULL, `totalExchange` INTEGER NOT NULL, `completeTimes` INTEGER NOT NULL, `requireCompleteTimes` INTEGER NOT NULL, `claimState` INTEGER NOT NULL, `rewardTime` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                db.B("CREATE TABLE IF NOT EXISTS `welfare_no_login` (`timestamp` INTEGER NOT NULL, `curExchange` INTEGER NOT NULL, `totalExchange` INTEGER NOT NULL, `claimState` INTEGER NOT NULL, `rewardTimes` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash literal is the same string passed as the first hash to the open helper
                // below. The two must be changed together.
                db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4ef770d1eed956a9556158a94632897')");
            }

            @Override
            public void b(@NonNull final s2.c_2 db) {
                // Dropping all three tables discards every stored row. Registered callbacks are
                // then walked but given nothing to do.
                db.B("DROP TABLE IF EXISTS `welfare_batch_times`");
                db.B("DROP TABLE IF EXISTS `welfare_no_ads`");
                db.B("DROP TABLE IF EXISTS `welfare_no_login`");
                final List<? extends n2.j_2.b_2> _callbacks = WelfareDataBase_Impl.this.f;
                if (_callbacks != null) {
                    for (final n2.j_2.b_2 _callback : _callbacks) {
                        // Registered callbacks take no action on this event.
                    }
                }
            }

            @Override
            public void c(@NonNull final s2.c_2 db) {
                final List<? extends n2.j_2.b_2> _callbacks = WelfareDataBase_Impl.this.f;
                if (_callbacks != null) {
                    for (final n2.j_2.b_2 _callback : _callbacks) {
                        // Registered callbacks take no action on this event.
                    }
                }
            }

            @Override
            public void d(@NonNull final s2.c_2 db) {
                // The handle is stored on the instance before `k` and the callbacks run, so they
                // all act on the same open database.
                WelfareDataBase_Impl.this.a = db;
                WelfareDataBase_Impl.this.k(db);
                final List<? extends n2.j_2.b_2> _callbacks = WelfareDataBase_Impl.this.f;
                if (_callbacks != null) {
                    for (final n2.j_2.b_2 _callback : _callbacks) {
                        _callback.a(db);
                    }
                }
            }

            @Override
            public void e(@NonNull final s2.c_2 db) {
                p2.b_2.a(db);
            }

            @Override
            public @NonNull k_2.b_2 f(@NonNull final s2.c_2 db) {
                // The first argument is 1 only for `timestamp`, matching its place as the single
                // primary-key column in the create statement. Every column is declared non-null
                // INTEGER, as in the create statement.
                final HashMap<String, p2.c_2.a_2> _columnsWelfareBatchTimes = new HashMap<>(5);
                _columnsWelfareBatchTimes.put("timestamp", new p2.c_2.a_2(1, "timestamp", "INTEGER", null, true, 1));
                _columnsWelfareBatchTimes.put("curExchange", new p2.c_2.a_2(0, "curExchange", "INTEGER", null, true, 1));
                _columnsWelfareBatchTimes.put("totalExchange", new p2.c_2.a_2(0, "totalExchange", "INTEGER", null, true, 1));
                _columnsWelfareBatchTimes.put("claimState", new p2.c_2.a_2(0, "claimState", "INTEGER", null, true, 1));
                _columnsWelfareBatchTimes.put("rewardTimes", new p2.c_2.a_2(0, "rewardTimes", "INTEGER", null, true, 1));
                final HashSet _foreignKeysWelfareBatchTimes = new HashSet<>(0);
                final HashSet _indicesWelfareBatchTimes = new HashSet<>(0);
                final p2.c_2 _infoWelfareBatchTimes = new p2.c_2("welfare_batch_times", _columnsWelfareBatchTimes, _foreignKeysWelfareBatchTimes, _indicesWelfareBatchTimes);
                final p2.c_2 _existingWelfareBatchTimes = p2.c_2.a(db, "welfare_batch_times");
                // The check stops at the first table whose live schema differs. The failure text
                // names that table and shows both the expected and the found layout, so later
                // tables are never checked.
                if (!_infoWelfareBatchTimes.equals(_existingWelfareBatchTimes)) {
                    return new k_2.b_2(false, "welfare_batch_times(selnevia.instagram.video.downloader.photo.welfare.data.bean.WelfareBatchTimes).\n"
                            + " Expected:\n" + _infoWelfareBatchTimes + "\n"
                            + " Found:\n" + _existingWelfareBatchTimes);
                }
                final HashMap<String, p2.c_2.a_2> _columnsWelfareNoAds = new HashMap<>(7);
                _columnsWelfareNoAds.put("timestamp", new p2.c_2.a_2(1, "timestamp", "INTEGER", null, true, 1));
                _columnsWelfareNoAds.put("curExchange", new p2.c_2.a_2(0, "curExchange", "INTEGER", null, true, 1));
                _columnsWelfareNoAds.put("totalExchange", new p2.c_2.a_2(0, "totalExchange", "INTEGER", null, true, 1));
                _columnsWelfareNoAds.put("completeTimes", new p2.c_2.a_2(0, "completeTimes", "INTEGER", null, true, 1));
                _columnsWelfareNoAds.put("requireCompleteTimes", new p2.c_2.a_2(0, "requireCompleteTimes", "INTEGER", null, true, 1));
                _columnsWelfareNoAds.put("claimState", new p2.c_2.a_2(0, "claimState", "INTEGER", null, true, 1));
                _columnsWelfareNoAds.put("rewardTime", new p2.c_2.a_2(0, "rewardTime", "INTEGER", null, true, 1));
                final HashSet _foreignKeysWelfareNoAds = new HashSet<>(0);
                final HashSet _indicesWelfareNoAds = new HashSet<>(0);
                final p2.c_2 _infoWelfareNoAds = new p2.c_2("welfare_no_ads", _columnsWelfareNoAds, _foreignKeysWelfareNoAds, _indicesWelfareNoAds);
                final p2.c_2 _existingWelfareNoAds = p2.c_2.a(db, "welfare_no_ads");
                if (!_infoWelfareNoAds.equals(_existingWelfareNoAds)) {
                    return new k_2.b_2(false, "welfare_no_ads(selnevia.instagram.video.downloader.photo.welfare.data.bean.WelfareNoAds).\n"
                            + " Expected:\n" + _infoWelfareNoAds + "\n"
                            + " Found:\n" + _existingWelfareNoAds);
                }
                final HashMap<String, p2.c_2.a_2> _columnsWelfareNoLogin = new HashMap<>(5);
                _columnsWelfareNoLogin.put("timestamp", new p2.c_2.a_2(1, "timestamp", "INTEGER", null, true, 1));
                _columnsWelfareNoLogin.put("curExchange", new p2.c_2.a_2(0, "curExchange", "INTEGER", null, true, 1));
                _columnsWelfareNoLogin.put("totalExchange", new p2.c_2.a_2(0, "totalExchange", "INTEGER", null, true, 1));
                _columnsWelfareNoLogin.put("claimState", new p2.c_2.a_2(0, "claimState", "INTEGER", null, true, 1));
                _columnsWelfareNoLogin.put("rewardTimes", new p2.c_2.a_2(0, "rewardTimes", "INTEGER", null, true, 1));
                final HashSet _foreignKeysWelfareNoLogin = new HashSet<>(0);
                final HashSet _indicesWelfareNoLogin = new HashSet<>(0);
                final p2.c_2 _infoWelfareNoLogin = new p2.c_2("welfare_no_login", _columnsWelfareNoLogin, _foreignKeysWelfareNoLogin, _indicesWelfareNoLogin);
                final p2.c_2 _existingWelfareNoLogin = p2.c_2.a(db, "welfare_no_login");
                if (!_infoWelfareNoLogin.equals(_existingWelfareNoLogin)) {
                    return new k_2.b_2(false, "welfare_no_login(selnevia.instagram.video.downloader.photo.welfare.data.bean.WelfareNoLogin).\n"
                            + " Expected:\n" + _infoWelfareNoLogin + "\n"
                            + " Found:\n" + _existingWelfareNoLogin);
                }
                // Success is reported only when all three tables matched.
                return new k_2.b_2(true, null);
            }
        }, "e4ef770d1eed956a9556158a94632897", "84116d62423cf372a12ee20258e861cb");
        final Context _context = config.a;
        l_2.g(_context, "context");
        final r2.c_2.b_2 _sqliteConfig = new r2.c_2.b_2(_context, config.b, _openCallback, false, false);
        final r2.c_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public @NonNull List f(
            @NonNull final LinkedHashMap autoMigrationSpecs) {
        // No migrations are supplied, and the given specs are ignored. A new list is returned on
        // each call.
        return new ArrayList<>();
    }

    @Override
    public @NonNull Set<Class<Object>> h() {
        return new HashSet<Class<Object>>();
    }

    @Override
    public @NonNull Map<Class<?>, List<Class<?>>> i() {
        // Each DAO type maps to an empty list, so none of them is given any converter classes.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SessionListHolder.class, Collections.emptyList());
        _typeConvertersMap.put(ItemListHolder.class, Collections.emptyList());
        _typeConvertersMap.put(ReelListHolder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public SessionListHolder batchTimesDao() {
        // This is double-checked locking. The unlocked read is the fast path, and the check is
        // repeated under the lock so that only one DAO is ever built per database instance. It
        // relies on the field being volatile.
        if (this.batchTimesDao != null) {
            return this.batchTimesDao;
        } else {
            synchronized(this) {
                if(this.batchTimesDao == null) {
                    this.batchTimesDao = new BatchTimesDao(this);
                }
                return this.batchTimesDao;
            }
        }
    }

    @Override
    public ItemListHolder noAdsDao() {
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
