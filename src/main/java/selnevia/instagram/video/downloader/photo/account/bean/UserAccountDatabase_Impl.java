/*
 * Builds Room's open helper for the account database: createOpenHelper wraps a version-2
 * SchemaDelegate in a RoomOpenHelper, which creates the user_account table on a fresh file, checks
 * its columns on open and passes create, open and destructive-migration events to the registered
 * callbacks. onOpen stores the open database in mDatabase and starts the invalidation tracker,
 * which watches only user_account. accountDao makes one UserAccountDaoImpl per database on first
 * call and hands that same instance to every later caller.
 */
package selnevia.instagram.video.downloader.photo.account.bean;

import account.db.UserAccountDaoImpl;
import account.db.UserAccountStore;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of UserAccountDatabase: schema version 2 with the table user_account, whose
 * columns are those UserAccountInsertAdapter writes and UserAccountDaoImpl reads.
 */
public final class UserAccountDatabase_Impl extends UserAccountDatabase {
    /**
     * Written into room_master_table when the tables are created; on open RoomOpenHelper compares
     * the stored hash with this one, so a file made under another schema fails to open.
     */
    private static final String IDENTITY_HASH = "5a1c0e7f3b2d4c6e8f9a0b1c2d3e4f50";

    /**
     * Volatile so that the unlocked first check in accountDao sees a fully built DAO that another
     * thread set.
     */
    private volatile UserAccountDaoImpl accountDao;

    final class SchemaDelegate extends RoomOpenHelper.Delegate {
        SchemaDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(@NonNull SupportSQLiteDatabase db) {
            // Nullability here must match the expected columns in onValidateSchema. userId is the
            // only primary key, so a second row with the same userId conflicts with the first.
            db.execSQL("CREATE TABLE IF NOT EXISTS `user_account` (`userId` TEXT NOT NULL, `userName` TEXT, `userProfileUrl` TEXT, `fullName` TEXT, `cookie` TEXT, `folderName` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single hash row, rewritten each time the tables are
            // created.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
        }

        @Override
        public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
            // Only user_account is dropped, not the master table; each callback hears
            // onDestructiveMigration after the drop.
            db.execSQL("DROP TABLE IF EXISTS `user_account`");
            List<? extends RoomDatabase.Callback> callbacks = UserAccountDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            // Only notifies callbacks; RoomOpenHelper has already run createAllTables on the new
            // file.
            List<? extends RoomDatabase.Callback> callbacks = UserAccountDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            // mDatabase is set before the tracker starts and before callbacks run, so both work on
            // this open connection.
            UserAccountDatabase_Impl.this.mDatabase = db;
            UserAccountDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> callbacks = UserAccountDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            // Before a migration runs, Room removes its FTS content-sync triggers.
            androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        @NonNull
        public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
            // The fourth argument is the primary-key position: 1 for userId, 0 for every other
            // column. The true/false nullability flags mirror the NOT NULL marks in
            // createAllTables.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(9);
            columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("userProfileUrl", new TableInfo.Column("userProfileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("cookie", new TableInfo.Column("cookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expected = new TableInfo("user_account", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo existing = TableInfo.read(db, "user_account");
            // Any difference, for example a missing isDelete column or a nullable folderName,
            // fails with both table shapes in the message, and the database is not opened.
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, "user_account(account.db.UserAccount).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 2 must match the schema the delegate describes; the last string is the legacy
        // hash RoomOpenHelper also accepts.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaDelegate(2), IDENTITY_HASH, "0f4e3d2c1b0a99887766554433221100");
        Context context = config.context;
        // openHelper is the SQLite callback, so create, upgrade and open events reach
        // SchemaDelegate through it.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; observers hear only of
        // writes to user_account.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "user_account");
    }

    @Override
    public void clearAllTables() {
        // false because user_account has no foreign keys; the expected TableInfo lists none.
        performClear(false, "user_account");
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO needs no type converters.
        map.put(UserAccountStore.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    @NonNull
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<androidx.room.migration.Migration> getAutoMigrations(@NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        // No auto-migrations are declared; any version change relies on migrations supplied in the
        // configuration.
        return new ArrayList<>();
    }

    @Override
    public UserAccountStore accountDao() {
        // Fast path without the lock once the DAO exists. Inside the lock, the second null check
        // stops two threads from each building a DAO.
        if (this.accountDao != null) {
            return this.accountDao;
        }
        synchronized (this) {
            if (this.accountDao == null) {
                this.accountDao = new UserAccountDaoImpl(this);
            }
            return this.accountDao;
        }
    }
}
