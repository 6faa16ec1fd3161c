/*
 * Stores and loads media_info rows. Writes go through insert, update and delete adapters that the
 * constructor builds over the shared database, and each write runs in its own transaction. Reads
 * map cursor rows to MediaInfo by column name. getAll returns every row, newest timestamp first,
 * while getBySource returns the first matching row or null. Both reads close the cursor and
 * release the query in finally, whatever happens during mapping.
 */
package app.db.media;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.synerix.android.downloads.db.MediaInfoDatabase2_Impl;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;

/**
 * Every write uses the same order: assertNotSuspendingTransaction, then beginTransaction, then the adapter call and setTransactionSuccessful inside try, with endTransaction in
 * finally. setTransactionSuccessful is skipped when the adapter call throws, but endTransaction still runs.
 */
public final class MediaInfoDaoImpl implements MediaInfoDao {
    /**
     * Handed to all three adapters in the constructor and used by every method here for
     * transactions and queries.
     */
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
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The delete adapter matches on source alone, so only the object's source decides
            // which row goes.
            this.__deleteAdapterOfMediaInfo.handle(mediaInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.db.media.MediaInfoDao
    public final ArrayList getAll() {
        // Sorts on timestamp, largest first: rows with timestamps 5 and 9 come back as 9 then 5.
        // Equal timestamps have no set order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from media_info ORDER BY timestamp DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            // Indexes are found by name once, before reading. getColumnIndexOrThrow fails fast if
            // the table lacks any of the 16 columns.
            int sourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int usernameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int fullNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int profilePicUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
            int captionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "caption");
            int thumbnailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int takenAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "takenAtTimestampInSeconds");
            int timestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int totalLengthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalLength");
            int endCauseIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endCause");
            // The column named from is looked up here by plain name; the adapters quote it with
            // backticks in their SQL.
            int fromIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int accountUserIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountUserId");
            int mediaTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int userJumpUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userJumpUrl");
            // Sized to the row count; no rows gives an empty list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // takenAtTimestampInSeconds, timestamp and totalLength go into longs and from goes
                // into an int, all with no isNull check. endCause is the only nullable number and
                // is boxed only when present.
                list.add(new MediaInfo(cursor.getString(sourceIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex), cursor.isNull(captionIndex) ? null : cursor.getString(captionIndex), cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex), cursor.getLong(takenAtIndex), cursor.getLong(timestampIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.getLong(totalLengthIndex), cursor.isNull(endCauseIndex) ? null : Integer.valueOf(cursor.getInt(endCauseIndex)), cursor.getInt(fromIndex), cursor.isNull(accountUserIdIndex) ? null : cursor.getString(accountUserIdIndex), cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex), cursor.isNull(userJumpUrlIndex) ? null : cursor.getString(userJumpUrlIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.media.MediaInfoDao
    public final MediaInfo getBySource(String source) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from media_info WHERE source=?", 1);
        // The source is bound for an exact = match at placeholder 1.
        query.bindString(1, source);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            int sourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int usernameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int fullNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int profilePicUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
            int captionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "caption");
            int thumbnailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int takenAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "takenAtTimestampInSeconds");
            int timestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int totalLengthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalLength");
            int endCauseIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endCause");
            int fromIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int accountUserIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountUserId");
            int mediaTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int userJumpUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userJumpUrl");
            MediaInfo mediaInfo = null;
            // Only the first row is mapped, and any further matches are ignored. With no match,
            // moveToFirst is false and the method returns null, which callers must handle.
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
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // INSERT OR REPLACE means a row that collides on a unique key is replaced, not
            // rejected.
            this.__insertAdapterOfMediaInfo.insert(mediaInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.db.media.MediaInfoDao
    public final void delete(List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All items go through a single handleMultiple call within one beginTransaction and endTransaction pair.
            this.__deleteAdapterOfMediaInfo.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.db.media.MediaInfoDao
    public final void update(MediaInfo mediaInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The update adapter finds the row by the object's own source, so this cannot change a
            // row's source. With no matching row, nothing changes.
            this.__updateAdapterOfMediaInfo.handle(mediaInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override // app.db.media.MediaInfoDao
    public final void insertAll(ArrayList<MediaInfo> medias) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The Iterable cast selects the many-entity insert. A failure on any item rolls back
            // every earlier insert in this call.
            this.__insertAdapterOfMediaInfo.insert((Iterable) medias);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
