/*
 * A Room DAO for the ins_timeline_node table. getAll maps each row to an InsTimelineNode, while
 * insertAll, insert and delete write through the insertion and deletion adapters created in the
 * constructor. All four methods assert they are off the main thread. Each write wraps its adapter
 * call in a transaction that is marked successful only after the call returns.
 */
package app.timeline.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.util.CursorUtil;

import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase_Impl;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class NodeDaoImpl implements NodeDao {
    public final InsTimelineDatabase_Impl database;
    public final NodeInsertAdapter insertAdapter;
    public final NodeDeleteAdapter deleteAdapter;

    public NodeDaoImpl(@NonNull InsTimelineDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new NodeInsertAdapter(database);
        this.deleteAdapter = new NodeDeleteAdapter(database);
        new NodeUpdateAdapter(database);
    }

    @Override
    public final ArrayList getAll() {
        // The acquired query must be released; the finally block releases it along with the
        // cursor.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from ins_timeline_node", 0);
        final RoomDatabase database = this.database;
        database.assertNotMainThread();
        final Cursor cursor = database.query(query, null);
        final ArrayList list;
        try {
            final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int dataSourceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataSourceUrl");
            final int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            final int insIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insId");
            // Capacity matches the row count; zero rows give an empty list.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String url = cursor.getString(urlIndex);
                final String dataSourceUrl = cursor.getString(dataSourceUrlIndex);
                // mediaType is read as an int; only insId is treated as nullable.
                final int mediaType = cursor.getInt(mediaTypeIndex);
                String insId;
                if (cursor.isNull(insIdIndex)) {
                    insId = null;
                } else {
                    insId = cursor.getString(insIdIndex);
                }
                list.add(new InsTimelineNode(url, dataSourceUrl, mediaType, insId));
            }
        } finally {
            // The cursor is closed even when getColumnIndexOrThrow throws for a missing column.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final void insertAll(final ArrayList list) {
        final RoomDatabase database;
        (database = this.database).assertNotMainThread();
        database.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so a failure on any element rolls
            // back the earlier ones too; an empty list writes nothing.
            this.insertAdapter.insert(list);
            // If an exception skips this line, endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insert(final InsTimelineNode insTimelineNode) {
        final RoomDatabase database;
        (database = this.database).assertNotMainThread();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(insTimelineNode);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void delete(InsTimelineNode insTimelineNode) {
        final RoomDatabase database;
        (database = this.database).assertNotMainThread();
        database.beginTransaction();
        try {
            // Rows are matched by url alone.
            this.deleteAdapter.handle(insTimelineNode);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
