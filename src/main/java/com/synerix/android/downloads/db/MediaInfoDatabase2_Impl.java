/*
 * Defines the Room database class that owns two SQLite tables, media_info and link_info, at schema
 * version 8. createOpenHelper builds a RoomOpenHelper delegate that creates, drops and validates
 * both tables, then passes it to the factory from config to get the helper that opens the file. On
 * each open the delegate stores the handle in mDatabase and starts invalidation tracking for the
 * two tables named in createInvalidationTracker. Two accessors each lazily build one DAO over this
 * database, and clearAllTables empties both tables, then checkpoints and compacts the file.
 */
package com.synerix.android.downloads.db;

import app.db.media.LinkInfoDao;
import app.db.media.LinkInfoDaoImpl;
import app.db.media.MediaInfoDao;
import app.db.media.MediaInfoDaoImpl;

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

public final class MediaInfoDatabase2_Impl extends MediaInfoDatabase2 {
    /**
     * Holds the MediaInfoDaoImpl returned by linkInfoDao(), null until that accessor first runs;
     * volatile lets the unlocked first check there see a fully built object.
     */
    public volatile MediaInfoDaoImpl mediaInfoDao;
    /**
     * Holds the LinkInfoDaoImpl returned by mediaInfoDao(), null until that accessor first runs;
     * volatile for the same reason as the field above.
     */
    public volatile LinkInfoDaoImpl linkInfoDao;

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views, so only the
        // tables named after them are watched, and those names must match the ones created in
        // createAllTables.
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        return new InvalidationTracker(MediaInfoDatabase2_Impl.this, _shadowTablesMap, _viewTables,
                "media_info","link_info");
    }

    @Override
    @NonNull
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull androidx.room.DatabaseConfiguration config) {
        // Delegate(8) gives schema version 8, which Room compares with the file's version to
        // choose create, open or migrate. Of the two strings after the delegate, the first is the
        // identity hash checked against room_master_table and the second is a legacy hash.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public final void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The column list, types, NOT NULL flags and primary key here must match the
                // expected table built in onValidateSchema below, or onValidateSchema reports a mismatch on the next open. IF
                // NOT EXISTS keeps a rerun on an existing file harmless.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `media_info` (`source` TEXT NOT NULL, `username` TEXT, `fullName` TEXT, `userId` TEXT, `profilePicUrl` TEXT, `caption` TEXT, `thumbnail` TEXT, `takenAtTimestampInSeconds` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `totalLength` INTEGER NOT NULL, `endCause` INTEGER, `from` INTEGER NOT NULL, `accountUserId` TEXT, `mediaType` TEXT, `userJumpUrl` TEXT, PRIMARY KEY(`source`))");
                // Same rule as media_info: keep in step with the link_info expectation in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `link_info` (`url` TEXT NOT NULL, `source` TEXT NOT NULL, `displayUrl` TEXT, `type` TEXT NOT NULL, `localUri` TEXT, `audioUri` TEXT, `endCause` INTEGER, `audioName` TEXT, PRIMARY KEY(`url`))");
                // room_master_table keeps the schema identity hash that Room reads on later opens
                // to confirm the file matches this class.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay equal to the first hash string passed to the RoomOpenHelper constructor
                // below. INSERT OR REPLACE on fixed id 42 keeps a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '788968df733b04f9186205fa4a44289e')");
            }

            @Override
            public final void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // room_master_table is not dropped here; its single row is overwritten by the
                // INSERT OR REPLACE in createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `media_info`");
                _db.execSQL("DROP TABLE IF EXISTS `link_info`");
                if (MediaInfoDatabase2_Impl.this.mCallbacks != null) {
                    for(RoomDatabase.Callback data:MediaInfoDatabase2_Impl.this.mCallbacks) {
                        // Callbacks take no action here.
                    }
                }
            }

            @Override
            public final void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (MediaInfoDatabase2_Impl.this.mCallbacks != null) {
                    for(RoomDatabase.Callback data:MediaInfoDatabase2_Impl.this.mCallbacks) {
                        // Callbacks take no action here.
                    }
                }
            }

            @Override
            public final void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The field is assigned before internalInitInvalidationTracker and the callbacks receive _db, so both run with
                // it already set. A null mCallbacks skips the callback loop.
                MediaInfoDatabase2_Impl.this.mDatabase = _db;
                MediaInfoDatabase2_Impl.this.internalInitInvalidationTracker(_db);
                if (MediaInfoDatabase2_Impl.this.mCallbacks != null) {
                    for(RoomDatabase.Callback data:MediaInfoDatabase2_Impl.this.mCallbacks) {
                        // Every registered callback receives onOpen with the same handle, in list
                        // order.
                        data.onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes the triggers Room uses to keep FTS tables in sync, before any migration
                // step runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Builds the expected media_info shape: 16 columns, each with name, SQL type, NOT
                // NULL flag and position in the primary key. source has position 1 as the only key
                // column and the rest have 0; only source, takenAtTimestampInSeconds, timestamp,
                // totalLength and from are NOT NULL, matching the CREATE statement.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMediaInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(16);
                _columnsMediaInfo.put("source", new androidx.room.util.TableInfo.Column("source", "TEXT", true, 1, null, 1));
                _columnsMediaInfo.put("username", new androidx.room.util.TableInfo.Column("username", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("fullName", new androidx.room.util.TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("profilePicUrl", new androidx.room.util.TableInfo.Column("profilePicUrl", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("caption", new androidx.room.util.TableInfo.Column("caption", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("thumbnail", new androidx.room.util.TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("takenAtTimestampInSeconds", new androidx.room.util.TableInfo.Column("takenAtTimestampInSeconds", "INTEGER", true, 0, null, 1));
                _columnsMediaInfo.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsMediaInfo.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("totalLength", new androidx.room.util.TableInfo.Column("totalLength", "INTEGER", true, 0, null, 1));
                _columnsMediaInfo.put("endCause", new androidx.room.util.TableInfo.Column("endCause", "INTEGER", false, 0, null, 1));
                _columnsMediaInfo.put("from", new androidx.room.util.TableInfo.Column("from", "INTEGER", true, 0, null, 1));
                _columnsMediaInfo.put("accountUserId", new androidx.room.util.TableInfo.Column("accountUserId", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("mediaType", new androidx.room.util.TableInfo.Column("mediaType", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("userJumpUrl", new androidx.room.util.TableInfo.Column("userJumpUrl", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMediaInfo = new HashSet(0);
                final HashSet _indicesMediaInfo = new HashSet(0);
                final androidx.room.util.TableInfo _infoMediaInfo = new androidx.room.util.TableInfo("media_info", _columnsMediaInfo, _foreignKeysMediaInfo, _indicesMediaInfo);
                // TableInfo.read inspects the table actually present in the file; equals then
                // compares columns, foreign keys and indices, and both expected sets here are
                // empty.
                final androidx.room.util.TableInfo _existingMediaInfo = androidx.room.util.TableInfo.read(_db, "media_info");
                // A mismatch returns at once with the expected and found descriptions, so
                // link_info is not checked when media_info already differs.
                if (!_infoMediaInfo.equals(_existingMediaInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "media_info(com.synerix.android.downloads.db.MediaInfo).\n"
                            + " Expected:\n" + _infoMediaInfo + "\n"
                            + " Found:\n" + _existingMediaInfo);
                }
                // Expected link_info shape: 8 columns, with url as the only primary key column and
                // url, source and type as the NOT NULL ones.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLinkInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
                _columnsLinkInfo.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 1, null, 1));
                _columnsLinkInfo.put("source", new androidx.room.util.TableInfo.Column("source", "TEXT", true, 0, null, 1));
                _columnsLinkInfo.put("displayUrl", new androidx.room.util.TableInfo.Column("displayUrl", "TEXT", false, 0, null, 1));
                _columnsLinkInfo.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsLinkInfo.put("localUri", new androidx.room.util.TableInfo.Column("localUri", "TEXT", false, 0, null, 1));
                _columnsLinkInfo.put("audioUri", new androidx.room.util.TableInfo.Column("audioUri", "TEXT", false, 0, null, 1));
                _columnsLinkInfo.put("endCause", new androidx.room.util.TableInfo.Column("endCause", "INTEGER", false, 0, null, 1));
                _columnsLinkInfo.put("audioName", new androidx.room.util.TableInfo.Column("audioName", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysLinkInfo = new HashSet(0);
                final HashSet _indicesLinkInfo = new HashSet(0);
                final androidx.room.util.TableInfo _infoLinkInfo = new androidx.room.util.TableInfo("link_info", _columnsLinkInfo, _foreignKeysLinkInfo, _indicesLinkInfo);
                final androidx.room.util.TableInfo _existingLinkInfo = androidx.room.util.TableInfo.read(_db, "link_info");
                if (!_infoLinkInfo.equals(_existingLinkInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "link_info(com.synerix.android.downloads.db.LinkInfo).\n"
                            + " Expected:\n" + _infoLinkInfo + "\n"
                            + " Found:\n" + _existingLinkInfo);
                }
                // Reached only when both tables match their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "788968df733b04f9186205fa4a44289e", "db55a29590cf4b2e6be6385e7ae2f594");
        final Context context = config.context;
        // Throws before any helper is built if config.context is null.
        Intrinsics.checkNotNullParameter(context, "context");
        // Uses the database name from config and the callback above; the two false flags turn off
        // the no-backup directory and data loss on recovery.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context,config.name,_openCallback,false,false);
        // The factory from config supplies the concrete helper, so swapping the factory changes
        // how the file is opened without touching this class.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(configuration);
        return _helper;
    }

    @Override
    @NonNull
    public final List getAutoMigrations(
            @NonNull final Map autoMigrationSpecs) {
        // No auto-migrations are declared; a new empty list comes back on every call, whatever
        // specs are passed.
        return new ArrayList<>();
    }

    @Override
    @NonNull
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<Object>>();
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning neither needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MediaInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(LinkInfoDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final MediaInfoDao linkInfoDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // inside synchronized(this) stops two racing threads from each building a
        // MediaInfoDaoImpl.
        if (mediaInfoDao != null) {
            return mediaInfoDao;
        } else {
            synchronized(this) {
                if(mediaInfoDao == null) {
                    mediaInfoDao = new MediaInfoDaoImpl(this);
                }
                return mediaInfoDao;
            }
        }
    }

    @Override
    public final LinkInfoDao mediaInfoDao() {
        // Same pattern as above, for the LinkInfoDaoImpl kept in the linkInfoDao field.
        if (linkInfoDao != null) {
            return linkInfoDao;
        } else {
            synchronized(this) {
                if(linkInfoDao == null) {
                    linkInfoDao = new LinkInfoDaoImpl(this);
                }
                return linkInfoDao;
            }
        }
    }
    /** Empties both tables in one transaction, then checkpoints and compacts the file. */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both DELETEs share one transaction: if either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back, so neither table is emptied.
            _db.execSQL("DELETE FROM `media_info`");
            _db.execSQL("DELETE FROM `link_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether or not the deletes succeeded; the full checkpoint copies the
            // write-ahead log into the main file, and the cursor is closed at once because only
            // the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so if a caller's outer transaction is
            // still open after endTransaction, compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
