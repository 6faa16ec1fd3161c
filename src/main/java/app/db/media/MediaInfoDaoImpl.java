package app.db.media;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.synerix.android.downloads.db.MediaInfoDatabase2_Impl;

import java.util.ArrayList;

import n2.l_2;

/**
 * Every write uses the same order: b, then c, then the adapter call and n inside try, with j in
 * finally. n is skipped when the adapter call throws, but j still runs.
 */
public final class MediaInfoDaoImpl implements MediaInfoDao {
    public final MediaInfoDatabase2_Impl __db;
    public final MediaInfoDeleteAdapter __deleteAdapterOfMediaInfo;
    public final MediaInfoInsertAdapter __insertAdapterOfMediaInfo;
    public final MediaInfoUpdateAdapter __updateAdapterOfMediaInfo;

    public MediaInfoDaoImpl(@NonNull MediaInfoDatabase2_Impl mediaInfoDatabase2) {
        this.__db = mediaInfoDatabase2;
        this.__insertAdapterOfMediaInfo = new MediaInfoInsertAdapter(mediaInfoDatabase2);
        this.__deleteAdapterOfMediaInfo = new MediaInfoDeleteAdapter(mediaInfoDatabase2);
        this.__updateAdapterOfMediaInfo = new MediaInfoUpdateAdapter(mediaInfoDatabase2);
    }

    @Override // app.db.media.MediaInfoDao
    public final void delete(MediaInfo mediaInfo) {
        this.__db.b();
        this.__db.c();
        try {
            this.__deleteAdapterOfMediaInfo.f(mediaInfo);
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }

    @Override // app.db.media.MediaInfoDao
    public final ArrayList getAll() {
        // Newest timestamp first: rows with timestamps 100, 300 and 200 come back as 300, 200,
        // 100.
        l_2 query = l_2.d(0, "SELECT * from media_info ORDER BY timestamp DESC");
        this.__db.b();
        Cursor cursor = this.__db.l(query, null);
        try {
            // Columns are found by name, so only the MediaInfo constructor order below must match,
            // not the table order.
            int sourceIndex = p2.a_2.a(cursor, "source");
            int usernameIndex = p2.a_2.a(cursor, "username");
            int fullNameIndex = p2.a_2.a(cursor, "fullName");
            int userIdIndex = p2.a_2.a(cursor, "userId");
            int profilePicUrlIndex = p2.a_2.a(cursor, "profilePicUrl");
            int captionIndex = p2.a_2.a(cursor, "caption");
            int thumbnailIndex = p2.a_2.a(cursor, "thumbnail");
            int takenAtIndex = p2.a_2.a(cursor, "takenAtTimestampInSeconds");
            int timestampIndex = p2.a_2.a(cursor, "timestamp");
            int typeIndex = p2.a_2.a(cursor, "type");
            int totalLengthIndex = p2.a_2.a(cursor, "totalLength");
            int endCauseIndex = p2.a_2.a(cursor, "endCause");
            int fromIndex = p2.a_2.a(cursor, "from");
            int accountUserIdIndex = p2.a_2.a(cursor, "accountUserId");
            int mediaTypeIndex = p2.a_2.a(cursor, "mediaType");
            int userJumpUrlIndex = p2.a_2.a(cursor, "userJumpUrl");
            // An empty table yields an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the insert adapter's column order. source, takenAt, timestamp,
                // totalLength and from are read without isNull, and every other column stays null
                // when it is NULL.
                list.add(new MediaInfo(cursor.getString(sourceIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex), cursor.isNull(captionIndex) ? null : cursor.getString(captionIndex), cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex), cursor.getLong(takenAtIndex), cursor.getLong(timestampIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.getLong(totalLengthIndex), cursor.isNull(endCauseIndex) ? null : Integer.valueOf(cursor.getInt(endCauseIndex)), cursor.getInt(fromIndex), cursor.isNull(accountUserIdIndex) ? null : cursor.getString(accountUserIdIndex), cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex), cursor.isNull(userJumpUrlIndex) ? null : cursor.getString(userJumpUrlIndex)));
            }
            return list;
        } finally {
            // This runs even if building a MediaInfo throws, so the cursor and query are always
            // released.
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.media.MediaInfoDao
    public final MediaInfo getBySource(String source) {
        // 1 is the count of ? placeholders; source is bound rather than joined into the SQL.
        l_2 query = l_2.d(1, "SELECT * from media_info WHERE source=?");
        query.x(1, source);
        this.__db.b();
        Cursor cursor = this.__db.l(query, null);
        try {
            int sourceIndex = p2.a_2.a(cursor, "source");
            int usernameIndex = p2.a_2.a(cursor, "username");
            int fullNameIndex = p2.a_2.a(cursor, "fullName");
            int userIdIndex = p2.a_2.a(cursor, "userId");
            int profilePicUrlIndex = p2.a_2.a(cursor, "profilePicUrl");
            int captionIndex = p2.a_2.a(cursor, "caption");
            int thumbnailIndex = p2.a_2.a(cursor, "thumbnail");
            int takenAtIndex = p2.a_2.a(cursor, "takenAtTimestampInSeconds");
            int timestampIndex = p2.a_2.a(cursor, "timestamp");
            int typeIndex = p2.a_2.a(cursor, "type");
            int totalLengthIndex = p2.a_2.a(cursor, "totalLength");
            int endCauseIndex = p2.a_2.a(cursor, "endCause");
            int fromIndex = p2.a_2.a(cursor, "from");
            int accountUserIdIndex = p2.a_2.a(cursor, "accountUserId");
            int mediaTypeIndex = p2.a_2.a(cursor, "mediaType");
            int userJumpUrlIndex = p2.a_2.a(cursor, "userJumpUrl");
            // This stays null when no row matches, so callers get null rather than an exception.
            MediaInfo mediaInfo = null;
            // Only the first row is read if several rows share the source.
            if (cursor.moveToFirst()) {
                mediaInfo = new MediaInfo(cursor.getString(sourceIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex), cursor.isNull(captionIndex) ? null : cursor.getString(captionIndex), cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex), cursor.getLong(takenAtIndex), cursor.getLong(timestampIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.getLong(totalLengthIndex), cursor.isNull(endCauseIndex) ? null : Integer.valueOf(cursor.getInt(endCauseIndex)), cursor.getInt(fromIndex), cursor.isNull(accountUserIdIndex) ? null : cursor.getString(accountUserIdIndex), cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex), cursor.isNull(userJumpUrlIndex) ? null : cursor.getString(userJumpUrlIndex));
            }
            return mediaInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.media.MediaInfoDao
    public final void insert(MediaInfo mediaInfo) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfMediaInfo.h(mediaInfo);
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }

    @Override // app.db.media.MediaInfoDao
    public final void deleteAll(ArrayList list) {
        this.__db.b();
        this.__db.c();
        try {
            // All items go through a single g call within one c and j pair.
            this.__deleteAdapterOfMediaInfo.g(list);
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }

    @Override // app.db.media.MediaInfoDao
    public final void update(MediaInfo mediaInfo) {
        this.__db.b();
        this.__db.c();
        try {
            this.__updateAdapterOfMediaInfo.f(mediaInfo);
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }
}
