/*
 * A Room DAO for the ins_timeline_highlight table. It reads every row into InsTimelineHighlight
 * objects and inserts or deletes single highlights through the adapters built in the constructor.
 * Each operation first asserts it is not on the main thread. Each write runs inside a database
 * transaction that commits only when the adapter call returns normally.
 */
package app.timeline.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimelineHighlight;

import androidx.room.util.CursorUtil;

import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase_Impl;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class HighlightDaoImpl
   implements HighlightDao {
    public final InsTimelineDatabase_Impl database;
    public final HighlightInsertAdapter insertAdapter;
    public final HighlightDeleteAdapter deleteAdapter;

    public HighlightDaoImpl(@NonNull InsTimelineDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new HighlightInsertAdapter(database);
        this.deleteAdapter = new HighlightDeleteAdapter(database);
        new HighlightUpdateAdapter(database);
    }

    @Override
    public final ArrayList getAll() {
        // The query has zero bound arguments; the query object is pooled and must be released,
        // which the finally block does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from ins_timeline_highlight", 0);
        final RoomDatabase database;
        (database = this.database).assertNotMainThread();
        final Cursor cursor = database.query(query, null);
        final ArrayList list;
        try {
            // Column indexes are looked up by name, so a missing column throws instead of reading
            // the wrong field.
            final int highlightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlightId");
            final int timelineIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timelineId");
            final int highlightNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlightName");
            final int headUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "headUrl");
            final int upUsernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upUsername");
            // The list is sized to the row count; an empty table gives an empty list, never null.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String highlightId = cursor.getString(highlightIdIndex);
                final String timelineId = cursor.getString(timelineIdIndex);
                String highlightName;
                // highlightName and headUrl are the nullable columns; the other three are read
                // with getString directly.
                if (cursor.isNull(highlightNameIndex)) {
                    highlightName = null;
                } else {
                    highlightName = cursor.getString(highlightNameIndex);
                }
                String headUrl;
                if (cursor.isNull(headUrlIndex)) {
                    headUrl = null;
                } else {
                    headUrl = cursor.getString(headUrlIndex);
                }
                final String upUsername = cursor.getString(upUsernameIndex);
                list.add(new InsTimelineHighlight(highlightId, timelineId, highlightName, headUrl, upUsername));
            }
        } finally {
            // The cursor and query are freed even if a column lookup or a read throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final void insert(final InsTimelineHighlight insTimelineHighlight) {
        final RoomDatabase database;
        (database = this.database).assertNotMainThread();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(insTimelineHighlight);
            // Without this mark, endTransaction rolls back, so an exception from the adapter
            // leaves the table unchanged.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void delete(final InsTimelineHighlight insTimelineHighlight) {
        final RoomDatabase database;
        (database = this.database).assertNotMainThread();
        database.beginTransaction();
        try {
            // Rows are matched by highlightId only; the argument's other fields are ignored.
            this.deleteAdapter.handle(insTimelineHighlight);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
