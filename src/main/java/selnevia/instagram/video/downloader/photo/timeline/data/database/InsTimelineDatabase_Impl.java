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

import n2.g_2;
import n2.j_2;
import n2.k_2;

public final class InsTimelineDatabase_Impl extends InsTimelineDatabase {
    public static final int VERSION;
    /**
     * This field backs getUserDao() and holds a PlayerControlImpl. getItemDao() uses
     * highlightDao2.
     */
    public volatile PlayerControlImpl highlightDao;
    public volatile HighlightDaoImpl highlightDao2;
    public volatile NodeDaoImpl nodeDao2;
    public volatile TimelineDaoImpl timelineDaoImpl;
    public volatile TimelineDataDaoImpl timelineDataDao;

    /** Creates, drops, opens and validates the timeline tables. */
    final class SchemaDelegate
    extends k_2.a_2 {
        SchemaDelegate(int version) {
            super(version);
        }

        @Override
        public final void a(@NonNull s2.c_2 db) {
            // Each CREATE statement here must stay in step with the matching expected-column block
            // in f(). IF NOT EXISTS leaves existing tables untouched.
            db.B("CREATE TABLE IF NOT EXISTS `ins_timeline` (`timelineId` TEXT NOT NULL, `userUnique` TEXT NOT NULL, `type` INTEGER NOT NULL, `endCursor` TEXT, PRIMARY KEY(`timelineId`))");
            db.B("CREATE TABLE IF NOT EXISTS `ins_timeline_data` (`sourceUrl` TEXT NOT NULL, `timelineId` TEXT NOT NULL, `displayUrl` TEXT NOT NULL, `likes` INTEGER NOT NULL, `caption` TEXT, `modifyTime` INTEGER NOT NULL, `upUsername` TEXT, `mediaType` INTEGER NOT NULL, `insId` TEXT, PRIMARY KEY(`sourceUrl`))");
            db.B("CREATE TABLE IF NOT EXISTS `ins_timeline_node` (`url` TEXT NOT NULL, `dataSourceUrl` TEXT NOT NULL, `mediaType` INTEGER NOT NULL, `insId` TEXT, PRIMARY KEY(`url`))");
            db.B("CREATE TABLE IF NOT EXISTS `ins_up_user` (`userName` TEXT NOT NULL, `userId` TEXT, `fullName` TEXT, `profilePicUrl` TEXT, PRIMARY KEY(`userName`))");
            db.B("CREATE TABLE IF NOT EXISTS `ins_timeline_highlight` (`highlightId` TEXT NOT NULL, `timelineId` TEXT NOT NULL, `highlightName` TEXT, `headUrl` TEXT, `upUsername` TEXT NOT NULL, PRIMARY KEY(`highlightId`))");
            db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row with id 42. The hash must equal the first hash
            // passed to the helper in e(); changing one without the other breaks that match.
            db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec88f79cdfef0e85d6a538a6df455064')");
        }

        @Override
        public final void b(@NonNull s2.c_2 db) {
            // This drops the same five tables that a() creates. Any table added there needs a
            // matching DROP here.
            db.B("DROP TABLE IF EXISTS `ins_timeline`");
            db.B("DROP TABLE IF EXISTS `ins_timeline_data`");
            db.B("DROP TABLE IF EXISTS `ins_timeline_node`");
            db.B("DROP TABLE IF EXISTS `ins_up_user`");
            db.B("DROP TABLE IF EXISTS `ins_timeline_highlight`");
            // The callback list can be null, so every loop over it is guarded.
            ArrayList callbacks = InsTimelineDatabase_Impl.this.f;
            if (callbacks != null) {
                for (j_2.b_2 callback : (ArrayList<j_2.b_2>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override
        public final void c(@NonNull s2.c_2 db) {
            ArrayList callbacks = InsTimelineDatabase_Impl.this.f;
            if (callbacks != null) {
                for (j_2.b_2 callback : (ArrayList<j_2.b_2>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override
        public final void d(@NonNull s2.c_2 db) {
            // The database is assigned and k(db) runs before the callbacks, so callbacks see this
            // instance already holding the opened database.
            InsTimelineDatabase_Impl.this.a = db;
            InsTimelineDatabase_Impl.this.k(db);
            ArrayList callbacks = InsTimelineDatabase_Impl.this.f;
            if (callbacks != null) {
                for (j_2.b_2 callback : (ArrayList<j_2.b_2>) callbacks) {
                    callback.a(db);
                }
            }
        }

        @Override
        public final void e(@NonNull s2.c_2 db) {
            p2.b_2.a(db);
        }

        @Override
        @NonNull
        public final k_2.b_2 f(@NonNull s2.c_2 db) {
            // Tables are checked in the order they are created. The first mismatch returns at
            // once, so later tables go unchecked in that call. Each map is sized to its column
            // count, for example 4 for ins_timeline.
            HashMap hashMap = new HashMap(4);
            // A first argument of 1 marks the PRIMARY KEY column. The fifth argument is true
            // exactly for the NOT NULL columns, so endCursor is false here.
            hashMap.put("timelineId", new p2.c_2.a_2(1, "timelineId", "TEXT", null, true, 1));
            hashMap.put("userUnique", new p2.c_2.a_2(0, "userUnique", "TEXT", null, true, 1));
            hashMap.put("type", new p2.c_2.a_2(0, "type", "INTEGER", null, true, 1));
            hashMap.put("endCursor", new p2.c_2.a_2(0, "endCursor", "TEXT", null, false, 1));
            HashSet hashSet = new HashSet(0);
            Set set = new HashSet(0);
            p2.c_2 expected = new p2.c_2("ins_timeline", hashMap, hashSet, set);
            p2.c_2 existing = p2.c_2.a(db, "ins_timeline");
            // On mismatch, the failure message names the table and its bean class, then prints the
            // expected and found descriptions.
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ins_timeline(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimeline).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new k_2.b_2(false, stringBuilder.toString());
            }
            // The locals are reused for each table. Each one is rebuilt from scratch, so nothing
            // carries over from the previous check.
            hashMap = new HashMap(9);
            hashMap.put("sourceUrl", new p2.c_2.a_2(1, "sourceUrl", "TEXT", null, true, 1));
            hashMap.put("timelineId", new p2.c_2.a_2(0, "timelineId", "TEXT", null, true, 1));
            hashMap.put("displayUrl", new p2.c_2.a_2(0, "displayUrl", "TEXT", null, true, 1));
            hashMap.put("likes", new p2.c_2.a_2(0, "likes", "INTEGER", null, true, 1));
            // caption, upUsername and insId are nullable in the CREATE statement, so they are
            // false here.
            hashMap.put("caption", new p2.c_2.a_2(0, "caption", "TEXT", null, false, 1));
            hashMap.put("modifyTime", new p2.c_2.a_2(0, "modifyTime", "INTEGER", null, true, 1));
            hashMap.put("upUsername", new p2.c_2.a_2(0, "upUsername", "TEXT", null, false, 1));
            hashMap.put("mediaType", new p2.c_2.a_2(0, "mediaType", "INTEGER", null, true, 1));
            hashMap.put("insId", new p2.c_2.a_2(0, "insId", "TEXT", null, false, 1));
            hashSet = new HashSet(0);
            set = new HashSet(0);
            expected = new p2.c_2("ins_timeline_data", hashMap, hashSet, set);
            existing = p2.c_2.a(db, "ins_timeline_data");
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ins_timeline_data(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineData).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new k_2.b_2(false, stringBuilder.toString());
            }
            hashMap = new HashMap(4);
            hashMap.put("url", new p2.c_2.a_2(1, "url", "TEXT", null, true, 1));
            hashMap.put("dataSourceUrl", new p2.c_2.a_2(0, "dataSourceUrl", "TEXT", null, true, 1));
            hashMap.put("mediaType", new p2.c_2.a_2(0, "mediaType", "INTEGER", null, true, 1));
            hashMap.put("insId", new p2.c_2.a_2(0, "insId", "TEXT", null, false, 1));
            hashSet = new HashSet(0);
            set = new HashSet(0);
            expected = new p2.c_2("ins_timeline_node", hashMap, hashSet, set);
            existing = p2.c_2.a(db, "ins_timeline_node");
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ins_timeline_node(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new k_2.b_2(false, stringBuilder.toString());
            }
            hashMap = new HashMap(4);
            // userName is the only non-null column in ins_up_user; the other three are nullable.
            hashMap.put("userName", new p2.c_2.a_2(1, "userName", "TEXT", null, true, 1));
            hashMap.put("userId", new p2.c_2.a_2(0, "userId", "TEXT", null, false, 1));
            hashMap.put("fullName", new p2.c_2.a_2(0, "fullName", "TEXT", null, false, 1));
            hashMap.put("profilePicUrl", new p2.c_2.a_2(0, "profilePicUrl", "TEXT", null, false, 1));
            hashSet = new HashSet(0);
            set = new HashSet(0);
            expected = new p2.c_2("ins_up_user", hashMap, hashSet, set);
            existing = p2.c_2.a(db, "ins_up_user");
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ins_up_user(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsUpUser).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new k_2.b_2(false, stringBuilder.toString());
            }
            hashMap = new HashMap(5);
            hashMap.put("highlightId", new p2.c_2.a_2(1, "highlightId", "TEXT", null, true, 1));
            hashMap.put("timelineId", new p2.c_2.a_2(0, "timelineId", "TEXT", null, true, 1));
            hashMap.put("highlightName", new p2.c_2.a_2(0, "highlightName", "TEXT", null, false, 1));
            hashMap.put("headUrl", new p2.c_2.a_2(0, "headUrl", "TEXT", null, false, 1));
            // Unlike in ins_timeline_data, upUsername is NOT NULL in this table, so this entry is
            // true.
            hashMap.put("upUsername", new p2.c_2.a_2(0, "upUsername", "TEXT", null, true, 1));
            hashSet = new HashSet(0);
            set = new HashSet(0);
            expected = new p2.c_2("ins_timeline_highlight", hashMap, hashSet, set);
            existing = p2.c_2.a(db, "ins_timeline_highlight");
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ins_timeline_highlight(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineHighlight).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new k_2.b_2(false, stringBuilder.toString());
            }
            // Success is reported only after all five tables have matched.
            return new k_2.b_2(true, null);
        }
    }

    static {
        VERSION = 0;
    }

    public InsTimelineDatabase_Impl() {
    }

    @Override
    @NonNull
    public final g_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The table names listed here are the same five that a() creates and b() drops.
        return new g_2(this, hashMap, hashMap2, "ins_timeline", "ins_timeline_data", "ins_timeline_node", "ins_up_user",
                "ins_timeline_highlight");
    }

    @Override
    @NonNull
    public final r2.c_2 e(@NonNull n2.b_2 config) {
        // Schema version 2. The first hash is the same literal written into room_master_table in
        // a().
        k_2 openHelper = new k_2(config, new SchemaDelegate(2), "ec88f79cdfef0e85d6a538a6df455064", "17f7853bafc645b80baa3b11290b3e2d");
        Context context = config.a;
        r2.c_2.b_2 configuration = new r2.c_2.b_2(context, config.b, openHelper, false, false);
        return config.c.a(configuration);
    }

    @Override
    @NonNull
    public final List f(@NonNull LinkedHashMap map) {
        ArrayList arrayList = new ArrayList();
        return arrayList;
    }

    @Override
    @NonNull
    public final Set<Class<Object>> h() {
        HashSet<Class<Object>> hashSet = new HashSet<>();
        return hashSet;
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> i() {
        // There is one entry per DAO getter below, five in all, and each maps to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(TimelineDao.class, Collections.emptyList());
        hashMap.put(TimelineDataDao.class, Collections.emptyList());
        hashMap.put(HighlightDao.class, Collections.emptyList());
        hashMap.put(NodeDao.class, Collections.emptyList());
        hashMap.put(PlayerControl.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final TimelineDao getTimelineDao() {
        // Double-checked lazy creation, also used by the getters below. The volatile read skips
        // the lock once the DAO exists, and the re-check inside the lock makes concurrent first
        // calls share one instance.
        if (this.timelineDaoImpl != null) {
            return this.timelineDaoImpl;
        }
        TimelineDaoImpl dao;
        synchronized (this) {
            if (this.timelineDaoImpl == null) {
                this.timelineDaoImpl = new TimelineDaoImpl(this);
            }
            dao = this.timelineDaoImpl;
        }
        return dao;
    }

    @Override
    public final TimelineDataDao getMediaDao() {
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
    public final HighlightDao getItemDao() {
        // getItemDao() returns the HighlightDaoImpl stored in highlightDao2, not the field named
        // highlightDao.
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
    public final NodeDao getNodeDao() {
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
    public final PlayerControl getUserDao() {
        // getUserDao() is backed by the field named highlightDao, which holds a PlayerControlImpl.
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
}
