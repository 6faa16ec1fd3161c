/*
 * Implements the Room database behind InsTimelineDatabase with five tables: timelines, their data
 * items, nodes, uploader users and highlights. createOpenHelper() wraps the inner SchemaDelegate
 * in a RoomOpenHelper at schema version 2, and the delegate creates, drops, validates and opens
 * those tables when the helper calls it. Five accessor methods each build their DAO lazily under a
 * lock, cache it in a volatile field, and return that same object on every later call. The
 * invalidation tracker, the create and drop statements and clearAllTables() all name the same five
 * tables, so adding a table means touching each of them along with the validation checks.
 */
package selnevia.instagram.video.downloader.photo.timeline.data.database;

import app.timeline.dao.HighlightDao;
import app.timeline.dao.HighlightDaoImpl;
import app.timeline.dao.NodeDao;
import app.timeline.dao.NodeDaoImpl;
import timeline.PlayerControl;
import timeline.PlayerControlImpl;
import app.timeline.dao.TimelineDao;
import app.timeline.dao.TimelineDaoImpl;
import app.timeline.dao.TimelineDataDao;
import app.timeline.dao.TimelineDataDaoImpl;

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
 * Each instance caches one object per DAO type and shares itself, as the database, with every DAO
 * it builds.
 */
public final class InsTimelineDatabase_Impl extends InsTimelineDatabase {
    public static final int VERSION;
    /**
     * Holds the PlayerControlImpl returned by provideUserDao(), despite the field's name.
     */
    public volatile PlayerControlImpl highlightDao;
    /**
     * Holds the HighlightDaoImpl returned by provideHighlightDao().
     */
    public volatile HighlightDaoImpl highlightDao2;
    /**
     * Holds the NodeDaoImpl returned by provideNodeDao().
     */
    public volatile NodeDaoImpl nodeDao2;
    /**
     * Holds the TimelineDaoImpl returned by provideTimelineDao().
     */
    public volatile TimelineDaoImpl timelineDaoImpl;
    /**
     * Holds the TimelineDataDaoImpl returned by provideTimelineDataDao().
     */
    public volatile TimelineDataDaoImpl timelineDataDao;

    /** Creates, drops, opens and validates the timeline tables. */
    final class SchemaDelegate
    extends RoomOpenHelper.Delegate {
        /**
         * The version is the schema version RoomOpenHelper works with; createOpenHelper() passes
         * 2.
         */
        SchemaDelegate(int version) {
            super(version);
        }

        @Override
        public final void createAllTables(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Each CREATE statement here must stay in step with the matching expected-column block
            // in onValidateSchema(). IF NOT EXISTS leaves existing tables untouched.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ins_timeline` (`timelineId` TEXT NOT NULL, `userUnique` TEXT NOT NULL, `type` INTEGER NOT NULL, `endCursor` TEXT, PRIMARY KEY(`timelineId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `ins_timeline_data` (`sourceUrl` TEXT NOT NULL, `timelineId` TEXT NOT NULL, `displayUrl` TEXT NOT NULL, `likes` INTEGER NOT NULL, `caption` TEXT, `modifyTime` INTEGER NOT NULL, `upUsername` TEXT, `mediaType` INTEGER NOT NULL, `insId` TEXT, PRIMARY KEY(`sourceUrl`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `ins_timeline_node` (`url` TEXT NOT NULL, `dataSourceUrl` TEXT NOT NULL, `mediaType` INTEGER NOT NULL, `insId` TEXT, PRIMARY KEY(`url`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `ins_up_user` (`userName` TEXT NOT NULL, `userId` TEXT, `fullName` TEXT, `profilePicUrl` TEXT, PRIMARY KEY(`userName`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `ins_timeline_highlight` (`highlightId` TEXT NOT NULL, `timelineId` TEXT NOT NULL, `highlightName` TEXT, `headUrl` TEXT, `upUsername` TEXT NOT NULL, PRIMARY KEY(`highlightId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row with id 42. The hash must equal the first hash
            // passed to the helper in createOpenHelper(); changing one without the other breaks that match.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec88f79cdfef0e85d6a538a6df455064')");
        }

        @Override
        public final void dropAllTables(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            // This drops the same five tables that createAllTables() creates. Any table added there needs a
            // matching DROP here.
            db.execSQL("DROP TABLE IF EXISTS `ins_timeline`");
            db.execSQL("DROP TABLE IF EXISTS `ins_timeline_data`");
            db.execSQL("DROP TABLE IF EXISTS `ins_timeline_node`");
            db.execSQL("DROP TABLE IF EXISTS `ins_up_user`");
            db.execSQL("DROP TABLE IF EXISTS `ins_timeline_highlight`");
            // Callbacks are visited only after all five tables are dropped.
            ArrayList callbacks = (ArrayList) InsTimelineDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override
        public final void onCreate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            ArrayList callbacks = (ArrayList) InsTimelineDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override
        public final void onOpen(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            // The database is assigned and internalInitInvalidationTracker(db) runs before the callbacks, so callbacks see this
            // instance already holding the opened database.
            InsTimelineDatabase_Impl.this.mDatabase = db;
            InsTimelineDatabase_Impl.this.internalInitInvalidationTracker(db);
            ArrayList callbacks = (ArrayList) InsTimelineDatabase_Impl.this.mCallbacks;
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
            // The tables are checked one by one in the order createAllTables() creates them. Each
            // check builds the expected TableInfo, reads the real one with TableInfo.read(), and
            // returns at the first mismatch.
            HashMap hashMap = new HashMap(4);
            // A fourth argument of 1 marks the PRIMARY KEY column. The third argument is true
            // exactly for the NOT NULL columns, so endCursor is false here.
            hashMap.put("timelineId", new androidx.room.util.TableInfo.Column("timelineId", "TEXT", true, 1, null, 1));
            hashMap.put("userUnique", new androidx.room.util.TableInfo.Column("userUnique", "TEXT", true, 0, null, 1));
            hashMap.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            hashMap.put("endCursor", new androidx.room.util.TableInfo.Column("endCursor", "TEXT", false, 0, null, 1));
            // The empty foreign-key and index sets mean ins_timeline is expected to have neither.
            // The same holds for every table below.
            HashSet hashSet = new HashSet(0);
            Set set = new HashSet(0);
            androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("ins_timeline", hashMap, hashSet, set);
            androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(db, "ins_timeline");
            // For example, if the stored ins_timeline had endCursor declared NOT NULL, its notNull
            // flag would differ from the false expected here, equals() would fail, and the message
            // would show both shapes.
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ins_timeline(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimeline).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            }
            // ins_timeline_data has nine columns. Only sourceUrl is the key, and caption,
            // upUsername and insId are the nullable ones.
            hashMap = new HashMap(9);
            hashMap.put("sourceUrl", new androidx.room.util.TableInfo.Column("sourceUrl", "TEXT", true, 1, null, 1));
            hashMap.put("timelineId", new androidx.room.util.TableInfo.Column("timelineId", "TEXT", true, 0, null, 1));
            hashMap.put("displayUrl", new androidx.room.util.TableInfo.Column("displayUrl", "TEXT", true, 0, null, 1));
            hashMap.put("likes", new androidx.room.util.TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
            hashMap.put("caption", new androidx.room.util.TableInfo.Column("caption", "TEXT", false, 0, null, 1));
            hashMap.put("modifyTime", new androidx.room.util.TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1));
            hashMap.put("upUsername", new androidx.room.util.TableInfo.Column("upUsername", "TEXT", false, 0, null, 1));
            hashMap.put("mediaType", new androidx.room.util.TableInfo.Column("mediaType", "INTEGER", true, 0, null, 1));
            hashMap.put("insId", new androidx.room.util.TableInfo.Column("insId", "TEXT", false, 0, null, 1));
            hashSet = new HashSet(0);
            set = new HashSet(0);
            expected = new androidx.room.util.TableInfo("ins_timeline_data", hashMap, hashSet, set);
            existing = androidx.room.util.TableInfo.read(db, "ins_timeline_data");
            // A mismatch here returns at once, so ins_timeline_node, ins_up_user and
            // ins_timeline_highlight are not read at all in that case.
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ins_timeline_data(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineData).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            }
            // ins_timeline_node is keyed by url. Only insId may be null.
            hashMap = new HashMap(4);
            hashMap.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 1, null, 1));
            hashMap.put("dataSourceUrl", new androidx.room.util.TableInfo.Column("dataSourceUrl", "TEXT", true, 0, null, 1));
            hashMap.put("mediaType", new androidx.room.util.TableInfo.Column("mediaType", "INTEGER", true, 0, null, 1));
            hashMap.put("insId", new androidx.room.util.TableInfo.Column("insId", "TEXT", false, 0, null, 1));
            hashSet = new HashSet(0);
            set = new HashSet(0);
            expected = new androidx.room.util.TableInfo("ins_timeline_node", hashMap, hashSet, set);
            existing = androidx.room.util.TableInfo.read(db, "ins_timeline_node");
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ins_timeline_node(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            }
            // ins_up_user is keyed by userName. The other three columns may be null.
            hashMap = new HashMap(4);
            hashMap.put("userName", new androidx.room.util.TableInfo.Column("userName", "TEXT", true, 1, null, 1));
            hashMap.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", false, 0, null, 1));
            hashMap.put("fullName", new androidx.room.util.TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
            hashMap.put("profilePicUrl", new androidx.room.util.TableInfo.Column("profilePicUrl", "TEXT", false, 0, null, 1));
            hashSet = new HashSet(0);
            set = new HashSet(0);
            expected = new androidx.room.util.TableInfo("ins_up_user", hashMap, hashSet, set);
            existing = androidx.room.util.TableInfo.read(db, "ins_up_user");
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ins_up_user(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsUpUser).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            }
            // ins_timeline_highlight is keyed by highlightId. Unlike in ins_timeline_data,
            // upUsername here is NOT NULL, so its flag is true.
            hashMap = new HashMap(5);
            hashMap.put("highlightId", new androidx.room.util.TableInfo.Column("highlightId", "TEXT", true, 1, null, 1));
            hashMap.put("timelineId", new androidx.room.util.TableInfo.Column("timelineId", "TEXT", true, 0, null, 1));
            hashMap.put("highlightName", new androidx.room.util.TableInfo.Column("highlightName", "TEXT", false, 0, null, 1));
            hashMap.put("headUrl", new androidx.room.util.TableInfo.Column("headUrl", "TEXT", false, 0, null, 1));
            hashMap.put("upUsername", new androidx.room.util.TableInfo.Column("upUsername", "TEXT", true, 0, null, 1));
            hashSet = new HashSet(0);
            set = new HashSet(0);
            expected = new androidx.room.util.TableInfo("ins_timeline_highlight", hashMap, hashSet, set);
            existing = androidx.room.util.TableInfo.read(db, "ins_timeline_highlight");
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ins_timeline_highlight(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineHighlight).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            }
            // This point is reached only when all five tables matched their expected shapes.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    static {
        VERSION = 0;
    }

    public InsTimelineDatabase_Impl() {
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views are tracked, only the five named
        // tables.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The table names listed here are the same five that createAllTables() creates and dropAllTables() drops.
        return new InvalidationTracker(this, hashMap, hashMap2, "ins_timeline", "ins_timeline_data", "ins_timeline_node", "ins_up_user",
                "ins_timeline_highlight");
    }

    @Override
    @NonNull
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull androidx.room.DatabaseConfiguration config) {
        // Schema version 2. The first hash is the same literal written into room_master_table in
        // createAllTables().
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaDelegate(2), "ec88f79cdfef0e85d6a538a6df455064", "17f7853bafc645b80baa3b11290b3e2d");
        // The database file name comes from config.name, and the context comes from the same
        // configuration.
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
        // Each of the five DAO interfaces is mapped to an empty list, so none of them needs type
        // converters.
        HashMap hashMap = new HashMap();
        hashMap.put(TimelineDao.class, Collections.emptyList());
        hashMap.put(TimelineDataDao.class, Collections.emptyList());
        hashMap.put(HighlightDao.class, Collections.emptyList());
        hashMap.put(NodeDao.class, Collections.emptyList());
        hashMap.put(PlayerControl.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final TimelineDao provideTimelineDao() {
        // Fast path: once the DAO exists, later calls return it without taking the lock.
        if (this.timelineDaoImpl != null) {
            return this.timelineDaoImpl;
        }
        TimelineDaoImpl dao;
        // All five accessors lock on this same instance, so building one DAO briefly blocks the
        // first-time creation of the others. The inner null check ensures a thread that waited on
        // the lock reuses the instance built by the thread ahead of it.
        synchronized (this) {
            if (this.timelineDaoImpl == null) {
                this.timelineDaoImpl = new TimelineDaoImpl(this);
            }
            dao = this.timelineDaoImpl;
        }
        return dao;
    }

    @Override
    public final TimelineDataDao provideTimelineDataDao() {
        // Same lazy pattern as provideTimelineDao(), using the timelineDataDao field.
        if (this.timelineDataDao != null) {
            return this.timelineDataDao;
        }
        TimelineDataDaoImpl dao;
        synchronized (this) {
            if (this.timelineDataDao == null) {
                this.timelineDataDao = new TimelineDataDaoImpl(this);
            }
            dao = this.timelineDataDao;
        }
        return dao;
    }

    @Override
    public final HighlightDao provideHighlightDao() {
        // Same lazy pattern, using the highlightDao2 field.
        if (this.highlightDao2 != null) {
            return this.highlightDao2;
        }
        HighlightDaoImpl dao;
        synchronized (this) {
            if (this.highlightDao2 == null) {
                this.highlightDao2 = new HighlightDaoImpl(this);
            }
            dao = this.highlightDao2;
        }
        return dao;
    }

    @Override
    public final NodeDao provideNodeDao() {
        // Same lazy pattern, using the nodeDao2 field.
        if (this.nodeDao2 != null) {
            return this.nodeDao2;
        }
        NodeDaoImpl dao;
        synchronized (this) {
            if (this.nodeDao2 == null) {
                this.nodeDao2 = new NodeDaoImpl(this);
            }
            dao = this.nodeDao2;
        }
        return dao;
    }

    @Override
    public final PlayerControl provideUserDao() {
        // The cache for this accessor is the field named highlightDao. It stores a
        // PlayerControlImpl, which is returned as PlayerControl.
        if (this.highlightDao != null) {
            return this.highlightDao;
        }
        PlayerControlImpl dao;
        synchronized (this) {
            if (this.highlightDao == null) {
                this.highlightDao = new PlayerControlImpl(this);
            }
            dao = this.highlightDao;
        }
        return dao;
    }

    @Override
    public final void clearAllTables() {
        // The first argument is false, which tells Room these tables have no foreign keys. That
        // agrees with the empty foreign-key sets expected in onValidateSchema(). Rows are removed
        // from all five tables, while the tables themselves remain.
        performClear(false, "ins_timeline", "ins_timeline_data", "ins_timeline_node", "ins_up_user", "ins_timeline_highlight");
    }
}
