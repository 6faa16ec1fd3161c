/*
 * Reads and writes link_info rows in the media database. Writes go through three Room adapters
 * that the constructor builds over the same database, and each write runs inside its own
 * transaction. Reads acquire a SELECT, look up each column by name and map every row to a
 * LinkInfo. The three reads share one mapping and differ only in their WHERE clause: none, exact
 * source, or url LIKE. queryBySource, findBySource and findLinkInfos all delegate to getBySource,
 * so a change there reaches all four.
 */
package app.db.media;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.downloads.db.MediaInfoDatabase2_Impl;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;

/**
 * Every write uses one order: assertNotSuspendingTransaction, then beginTransaction, then the adapter call and setTransactionSuccessful inside try, with endTransaction in
 * finally.
 */
public final class LinkInfoDaoImpl implements LinkInfoDao {
    /**
     * Shared with all three adapters, which get the same database in the constructor; every method
     * here calls its transaction and query methods.
     */
    public final MediaInfoDatabase2_Impl __db;
    public final LinkInfoDeleteAdapter __deleteAdapterOfLinkInfo;
    public final LinkInfoInsertAdapter __insertAdapterOfLinkInfo;
    public final LinkInfoUpdateAdapter __updateAdapterOfLinkInfo;

    public LinkInfoDaoImpl(@NonNull MediaInfoDatabase2_Impl mediaInfoDatabase2) {
        this.__db = mediaInfoDatabase2;
        this.__insertAdapterOfLinkInfo = new LinkInfoInsertAdapter(mediaInfoDatabase2);
        this.__deleteAdapterOfLinkInfo = new LinkInfoDeleteAdapter(mediaInfoDatabase2);
        this.__updateAdapterOfLinkInfo = new LinkInfoUpdateAdapter(mediaInfoDatabase2);
    }

    @Override // app.db.media.LinkInfoDao
    public final void insert(LinkInfo linkInfo) {
        // beginTransaction stays outside the try, so endTransaction runs only once beginTransaction has returned. setTransactionSuccessful is reached only if the
        // adapter call doesn't throw, and endTransaction runs either way.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfLinkInfo.insert(linkInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.db.media.LinkInfoDao
    public final ArrayList getAll() {
        // The second argument to acquire matches the count of ? placeholders: 0 here and 1 in
        // getBySource. There is no ORDER BY, so this query sets no row order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from link_info", 0);
        this.__db.assertNotSuspendingTransaction();
        // The second argument is null, so no cancellation signal is passed and the query runs to
        // completion.
        Cursor cursor = this.__db.query(query, null);
        try {
            // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws on a missing column, so a schema mismatch fails before any row is mapped.
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int sourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int displayUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "displayUrl");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int localUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
            int audioUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "audioUri");
            int endCauseIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endCause");
            int audioNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "audioName");
            // Sized to the row count, so the list does not grow while rows are added; an empty
            // table gives an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // url, source and type are read with getString and no isNull check. endCause is
                // boxed only when the column is not NULL: a NULL gives a null endCause rather than
                // 0, and a stored 3 gives Integer 3.
                list.add(new LinkInfo(cursor.getString(urlIndex), cursor.getString(sourceIndex), cursor.isNull(displayUrlIndex) ? null : cursor.getString(displayUrlIndex), cursor.getString(typeIndex), cursor.isNull(localUriIndex) ? null : cursor.getString(localUriIndex), cursor.isNull(audioUriIndex) ? null : cursor.getString(audioUriIndex), cursor.isNull(endCauseIndex) ? null : Integer.valueOf(cursor.getInt(endCauseIndex)), cursor.isNull(audioNameIndex) ? null : cursor.getString(audioNameIndex)));
            }
            return list;
        } finally {
            // Both the cursor close and the query release run even when the mapping throws
            // partway.
            cursor.close();
            // release pairs with acquire, and the query must not be used after it.
            query.release();
        }
    }

    @Override // app.db.media.LinkInfoDao
    public final ArrayList getBySource(String source) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from link_info WHERE source=?", 1);
        // Bind indexes start at 1, and the source is matched with =, so only an exact,
        // case-sensitive match returns rows.
        query.bindString(1, source);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int sourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int displayUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "displayUrl");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int localUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
            int audioUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "audioUri");
            int endCauseIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endCause");
            int audioNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "audioName");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Same row mapping as getAll, so a column added to link_info must be added in all
                // three reads.
                list.add(new LinkInfo(cursor.getString(urlIndex), cursor.getString(sourceIndex), cursor.isNull(displayUrlIndex) ? null : cursor.getString(displayUrlIndex), cursor.getString(typeIndex), cursor.isNull(localUriIndex) ? null : cursor.getString(localUriIndex), cursor.isNull(audioUriIndex) ? null : cursor.getString(audioUriIndex), cursor.isNull(endCauseIndex) ? null : Integer.valueOf(cursor.getInt(endCauseIndex)), cursor.isNull(audioNameIndex) ? null : cursor.getString(audioNameIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.media.LinkInfoDao
    public final void update(LinkInfo linkInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The update adapter finds the row by the object's own url, so this changes every
            // column except the url key. An object whose url matches no row changes nothing, and
            // the row count from handle is not returned.
            this.__updateAdapterOfLinkInfo.handle(linkInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.db.media.LinkInfoDao
    public final void delete(List<LinkInfo> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes through a single handleMultiple call within one beginTransaction and endTransaction pair, not one pair
            // per item.
            this.__deleteAdapterOfLinkInfo.handleMultiple((List) list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override // app.db.media.LinkInfoDao
    public final void delete(LinkInfo linkInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Deletes the row whose url equals this object's url; the other fields play no part in
            // the match.
            this.__deleteAdapterOfLinkInfo.handle(linkInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.db.media.LinkInfoDao
    public final void insertAll(List<LinkInfo> links) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The Iterable cast picks the many-entity insert. All rows share one transaction, so a
            // failure on any item skips setTransactionSuccessful and endTransaction rolls back the
            // ones already written. Under INSERT OR REPLACE, a later duplicate in the list
            // replaces an earlier one.
            this.__insertAdapterOfLinkInfo.insert((Iterable) links);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.db.media.LinkInfoDao
    public final ArrayList getByUrl(String url) {
        // The url is used as a LIKE pattern, so % and _ in it act as wildcards. For example, a_b
        // also matches axb. SQLite's default LIKE also ignores ASCII case.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from link_info WHERE url LIKE ?", 1);
        query.bindString(1, url);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int sourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int displayUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "displayUrl");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int localUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localUri");
            int audioUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "audioUri");
            int endCauseIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endCause");
            int audioNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "audioName");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new LinkInfo(cursor.getString(urlIndex), cursor.getString(sourceIndex), cursor.isNull(displayUrlIndex) ? null : cursor.getString(displayUrlIndex), cursor.getString(typeIndex), cursor.isNull(localUriIndex) ? null : cursor.getString(localUriIndex), cursor.isNull(audioUriIndex) ? null : cursor.getString(audioUriIndex), cursor.isNull(endCauseIndex) ? null : Integer.valueOf(cursor.getInt(endCauseIndex)), cursor.isNull(audioNameIndex) ? null : cursor.getString(audioNameIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The links of one media by its source, under the names the callers use (see getBySource). */
    @Override // app.db.media.LinkInfoDao
    public final List<LinkInfo> queryBySource(String source) {
        return getBySource(source);
    }

    @Override // app.db.media.LinkInfoDao
    public final List<LinkInfo> findBySource(String source) {
        // Delegates unchanged to getBySource, so it returns that method's ArrayList.
        return getBySource(source);
    }

    @Override // app.db.media.LinkInfoDao
    public final List<LinkInfo> findLinkInfos(String source) {
        // Delegates unchanged to getBySource, like the two methods above.
        return getBySource(source);
    }
}
