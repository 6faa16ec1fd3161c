package app.db.media;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.downloads.db.MediaInfoDatabase2_Impl;

import java.util.ArrayList;
import java.util.List;

import n2.l_2;

/**
 * Every write uses one order: b, then c, then the adapter call and n inside try, with j in
 * finally.
 */
public final class LinkInfoDaoImpl implements LinkInfoDao {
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
        // c stays outside the try, so j runs only once c has returned. n is reached only if the
        // adapter call doesn't throw, and j runs either way.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfLinkInfo.h(linkInfo);
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }

    @Override // app.db.media.LinkInfoDao
    public final ArrayList getAll() {
        // The first argument to d matches the count of ? placeholders: 0 here and 1 in
        // getBySource. There is no ORDER BY, so this query sets no row order.
        l_2 query = l_2.d(0, "SELECT * from link_info");
        this.__db.b();
        Cursor cursor = this.__db.l(query, null);
        try {
            // Columns are found by name, so the table's column order doesn't matter. Only the
            // LinkInfo constructor order below must match.
            int urlIndex = p2.a_2.a(cursor, "url");
            int sourceIndex = p2.a_2.a(cursor, "source");
            int displayUrlIndex = p2.a_2.a(cursor, "displayUrl");
            int typeIndex = p2.a_2.a(cursor, "type");
            int localUriIndex = p2.a_2.a(cursor, "localUri");
            int audioUriIndex = p2.a_2.a(cursor, "audioUri");
            int endCauseIndex = p2.a_2.a(cursor, "endCause");
            int audioNameIndex = p2.a_2.a(cursor, "audioName");
            // An empty table yields an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // url, source and type are read without an isNull check. endCause is boxed only
                // when it isn't NULL, so NULL stays null.
                list.add(new LinkInfo(cursor.getString(urlIndex), cursor.getString(sourceIndex), cursor.isNull(displayUrlIndex) ? null : cursor.getString(displayUrlIndex), cursor.getString(typeIndex), cursor.isNull(localUriIndex) ? null : cursor.getString(localUriIndex), cursor.isNull(audioUriIndex) ? null : cursor.getString(audioUriIndex), cursor.isNull(endCauseIndex) ? null : Integer.valueOf(cursor.getInt(endCauseIndex)), cursor.isNull(audioNameIndex) ? null : cursor.getString(audioNameIndex)));
            }
            return list;
        } finally {
            // This runs even if building a LinkInfo throws, so the cursor and query are always
            // released.
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.media.LinkInfoDao
    public final ArrayList getBySource(String source) {
        l_2 query = l_2.d(1, "SELECT * from link_info WHERE source=?");
        // source is bound to placeholder 1 rather than joined into the SQL text.
        query.x(1, source);
        this.__db.b();
        Cursor cursor = this.__db.l(query, null);
        try {
            int urlIndex = p2.a_2.a(cursor, "url");
            int sourceIndex = p2.a_2.a(cursor, "source");
            int displayUrlIndex = p2.a_2.a(cursor, "displayUrl");
            int typeIndex = p2.a_2.a(cursor, "type");
            int localUriIndex = p2.a_2.a(cursor, "localUri");
            int audioUriIndex = p2.a_2.a(cursor, "audioUri");
            int endCauseIndex = p2.a_2.a(cursor, "endCause");
            int audioNameIndex = p2.a_2.a(cursor, "audioName");
            // No matching source gives an empty list.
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

    @Override // app.db.media.LinkInfoDao
    public final void update(LinkInfo linkInfo) {
        this.__db.b();
        this.__db.c();
        try {
            this.__updateAdapterOfLinkInfo.f(linkInfo);
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }

    @Override // app.db.media.LinkInfoDao
    public final void deleteAll(List<LinkInfo> list) {
        this.__db.b();
        this.__db.c();
        try {
            // The whole list goes through a single g call within one c and j pair, not one pair
            // per item.
            this.__deleteAdapterOfLinkInfo.g((List) list);
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }
}
