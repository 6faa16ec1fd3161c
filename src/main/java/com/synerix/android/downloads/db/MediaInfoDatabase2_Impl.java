package com.synerix.android.downloads.db;

import app.db.media.LinkInfoDao;
import app.db.media.LinkInfoDaoImpl;
import app.db.media.MediaInfoDao;
import app.db.media.MediaInfoDaoImpl;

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

public final class MediaInfoDatabase2_Impl extends MediaInfoDatabase2 {
    public volatile MediaInfoDaoImpl mediaInfoDao;
    public volatile LinkInfoDaoImpl linkInfoDao;

    @Override
    @NonNull
    public final g_2 d() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        return new g_2(MediaInfoDatabase2_Impl.this, _shadowTablesMap, _viewTables,
                "media_info","link_info");
    }

    @Override
    @NonNull
    public final r2.c_2 e(@NonNull n2.b_2 config) {
        final k_2 _openCallback = new k_2(config, new k_2.a_2(8) {
            @Override
            public final void a(@NonNull final s2.c_2 _db) {
                // The column list, types, NOT NULL flags and primary key here must match the
                // expected table built in f below, or f reports a mismatch on the next open. IF
                // NOT EXISTS keeps a rerun on an existing file harmless.
                _db.B("CREATE TABLE IF NOT EXISTS `media_info` (`source` TEXT NOT NULL, `username` TEXT, `fullName` TEXT, `userId` TEXT, `profilePicUrl` TEXT, `caption` TEXT, `thumbnail` TEXT, `takenAtTimestampInSeconds` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `totalLength` INTEGER NOT NULL, `endCause` INTEGER, `from` INTEGER NOT NULL, `accountUserId` TEXT, `mediaType` TEXT, `userJumpUrl` TEXT, PRIMARY KEY(`source`))");
                // Same rule as media_info: keep in step with the link_info expectation in f.
                _db.B("CREATE TABLE IF NOT EXISTS `link_info` (`url` TEXT NOT NULL, `source` TEXT NOT NULL, `displayUrl` TEXT, `type` TEXT NOT NULL, `localUri` TEXT, `audioUri` TEXT, `endCause` INTEGER, `audioName` TEXT, PRIMARY KEY(`url`))");
                _db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay equal to the first hash string passed to the k_2 constructor
                // below. INSERT OR REPLACE on fixed id 42 keeps a single row.
                _db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '788968df733b04f9186205fa4a44289e')");
            }

            @Override
            public final void b(@NonNull final s2.c_2 _db) {
                // Both tables are dropped; link_info has no foreign key to media_info, so the drop
                // order does not matter.
                _db.B("DROP TABLE IF EXISTS `media_info`");
                _db.B("DROP TABLE IF EXISTS `link_info`");
                if (MediaInfoDatabase2_Impl.this.f != null) {
                    for(j_2.b_2 data:MediaInfoDatabase2_Impl.this.f) {
                        // Callbacks take no action here.
                    }
                }
            }

            @Override
            public final void c(@NonNull final s2.c_2 _db) {
                if (MediaInfoDatabase2_Impl.this.f != null) {
                    for(j_2.b_2 data:MediaInfoDatabase2_Impl.this.f) {
                        // Callbacks take no action here.
                    }
                }
            }

            @Override
            public final void d(@NonNull final s2.c_2 _db) {
                // The field is assigned before k and the callbacks receive _db, so both run with
                // it already set. A null f skips the callback loop.
                MediaInfoDatabase2_Impl.this.a = _db;
                MediaInfoDatabase2_Impl.this.k(_db);
                if (MediaInfoDatabase2_Impl.this.f != null) {
                    for(j_2.b_2 data:MediaInfoDatabase2_Impl.this.f) {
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
            public final k_2.b_2 f(
                    @NonNull final s2.c_2 _db) {
                // Capacity 16 matches the 16 columns declared for media_info.
                final HashMap<String, p2.c_2.a_2> _columnsMediaInfo = new HashMap<String, p2.c_2.a_2>(16);
                // The leading 1 appears only on the primary-key column, matching PRIMARY
                // KEY(`source`). Every other column carries 0.
                _columnsMediaInfo.put("source", new p2.c_2.a_2(1, "source", "TEXT", null, true, 1));
                _columnsMediaInfo.put("username", new p2.c_2.a_2(0, "username", "TEXT", null, false, 1));
                _columnsMediaInfo.put("fullName", new p2.c_2.a_2(0, "fullName", "TEXT", null, false, 1));
                _columnsMediaInfo.put("userId", new p2.c_2.a_2(0, "userId", "TEXT", null, false, 1));
                _columnsMediaInfo.put("profilePicUrl", new p2.c_2.a_2(0, "profilePicUrl", "TEXT", null, false, 1));
                _columnsMediaInfo.put("caption", new p2.c_2.a_2(0, "caption", "TEXT", null, false, 1));
                _columnsMediaInfo.put("thumbnail", new p2.c_2.a_2(0, "thumbnail", "TEXT", null, false, 1));
                _columnsMediaInfo.put("takenAtTimestampInSeconds", new p2.c_2.a_2(0, "takenAtTimestampInSeconds", "INTEGER", null, true, 1));
                _columnsMediaInfo.put("timestamp", new p2.c_2.a_2(0, "timestamp", "INTEGER", null, true, 1));
                _columnsMediaInfo.put("type", new p2.c_2.a_2(0, "type", "TEXT", null, false, 1));
                _columnsMediaInfo.put("totalLength", new p2.c_2.a_2(0, "totalLength", "INTEGER", null, true, 1));
                _columnsMediaInfo.put("endCause", new p2.c_2.a_2(0, "endCause", "INTEGER", null, false, 1));
                // `from` is quoted in the CREATE statement because FROM is an SQL keyword. The key
                // here is the bare name.
                _columnsMediaInfo.put("from", new p2.c_2.a_2(0, "from", "INTEGER", null, true, 1));
                _columnsMediaInfo.put("accountUserId", new p2.c_2.a_2(0, "accountUserId", "TEXT", null, false, 1));
                _columnsMediaInfo.put("mediaType", new p2.c_2.a_2(0, "mediaType", "TEXT", null, false, 1));
                _columnsMediaInfo.put("userJumpUrl", new p2.c_2.a_2(0, "userJumpUrl", "TEXT", null, false, 1));
                final HashSet _foreignKeysMediaInfo = new HashSet(0);
                final HashSet _indicesMediaInfo = new HashSet(0);
                final p2.c_2 _infoMediaInfo = new p2.c_2("media_info", _columnsMediaInfo, _foreignKeysMediaInfo, _indicesMediaInfo);
                final p2.c_2 _existingMediaInfo = p2.c_2.a(_db, "media_info");
                // The comparison covers columns, foreign keys and indices. Any difference,
                // including one changed NOT NULL, fails the open with both descriptions in the
                // message.
                if (!_infoMediaInfo.equals(_existingMediaInfo)) {
                    return new k_2.b_2(false, "media_info(com.synerix.android.downloads.db.MediaInfo).\n"
                            + " Expected:\n" + _infoMediaInfo + "\n"
                            + " Found:\n" + _existingMediaInfo);
                }
                // Only reached when media_info matched. The first mismatching table ends the
                // check, so link_info is never compared then.
                final HashMap<String, p2.c_2.a_2> _columnsLinkInfo = new HashMap<String, p2.c_2.a_2>(8);
                _columnsLinkInfo.put("url", new p2.c_2.a_2(1, "url", "TEXT", null, true, 1));
                _columnsLinkInfo.put("source", new p2.c_2.a_2(0, "source", "TEXT", null, true, 1));
                _columnsLinkInfo.put("displayUrl", new p2.c_2.a_2(0, "displayUrl", "TEXT", null, false, 1));
                _columnsLinkInfo.put("type", new p2.c_2.a_2(0, "type", "TEXT", null, true, 1));
                _columnsLinkInfo.put("localUri", new p2.c_2.a_2(0, "localUri", "TEXT", null, false, 1));
                _columnsLinkInfo.put("audioUri", new p2.c_2.a_2(0, "audioUri", "TEXT", null, false, 1));
                _columnsLinkInfo.put("endCause", new p2.c_2.a_2(0, "endCause", "INTEGER", null, false, 1));
                _columnsLinkInfo.put("audioName", new p2.c_2.a_2(0, "audioName", "TEXT", null, false, 1));
                final HashSet _foreignKeysLinkInfo = new HashSet(0);
                final HashSet _indicesLinkInfo = new HashSet(0);
                final p2.c_2 _infoLinkInfo = new p2.c_2("link_info", _columnsLinkInfo, _foreignKeysLinkInfo, _indicesLinkInfo);
                final p2.c_2 _existingLinkInfo = p2.c_2.a(_db, "link_info");
                if (!_infoLinkInfo.equals(_existingLinkInfo)) {
                    return new k_2.b_2(false, "link_info(com.synerix.android.downloads.db.LinkInfo).\n"
                            + " Expected:\n" + _infoLinkInfo + "\n"
                            + " Found:\n" + _existingLinkInfo);
                }
                // Success carries a null message; only failures describe the difference.
                return new k_2.b_2(true, null);
            }
        }, "788968df733b04f9186205fa4a44289e", "db55a29590cf4b2e6be6385e7ae2f594");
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
        // No automatic migrations: the specs map is ignored and a new empty list is returned on
        // every call.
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
        // Each DAO is listed with an empty converter list, because no entity column here needs a
        // type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MediaInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(LinkInfoDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final MediaInfoDao mediaInfoDao() {
        // Double-checked lazy creation. The volatile field lets this unlocked read see only a
        // fully built instance, and the second check under the lock makes concurrent first calls
        // share one DAO.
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
    public final LinkInfoDao linkInfoDao() {
        // Same double-checked pattern as mediaInfoDao, also locking on this database instance.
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
}
