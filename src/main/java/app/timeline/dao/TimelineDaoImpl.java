/*
 * A Room DAO for the ins_timeline table. getAll converts every row to an InsTimeline, insert adds
 * or replaces one timeline, and delete removes one by timelineId. Each method rejects calls on the
 * main thread. The two writes commit only when the adapter call completes without throwing.
 */
package app.timeline.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimeline;

import androidx.room.util.CursorUtil;

import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase_Impl;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class TimelineDaoImpl
   implements TimelineDao {
    public final InsTimelineDatabase_Impl database;
    public final TimelineInsertAdapter insertAdapter;
    public final TimelineDeleteAdapter deleteAdapter;

    public TimelineDaoImpl(@NonNull InsTimelineDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TimelineInsertAdapter(database);
        this.deleteAdapter = new TimelineDeleteAdapter(database);
        // Kind 0 selects that adapter's ins_timeline update statement.
        new TimelineUpdateDeleteAdapter(database, 0);
    }

    @Override
    public final ArrayList getAll() {
        final RoomDatabase database;
        // No arguments are bound; the query is released in the finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from ins_timeline", 0);
        (database = this.database).assertNotMainThread();
        final Cursor cursor = database.query(query, null);
        final ArrayList list;
        try {
            // A missing column throws here rather than causing misaligned reads.
            final int timelineIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timelineId");
            final int userUniqueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userUnique");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int endCursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endCursor");
            // An empty table returns an empty list.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String timelineId = cursor.getString(timelineIdIndex);
                final String userUnique = cursor.getString(userUniqueIndex);
                final int type = cursor.getInt(typeIndex);
                String endCursor;
                // Only endCursor may be null; type is read with getInt.
                if (cursor.isNull(endCursorIndex)) {
                    endCursor = null;
                } else {
                    endCursor = cursor.getString(endCursorIndex);
                }
                // The endCursor value is passed as the fourth constructor argument.
                list.add(new InsTimeline(timelineId, userUnique, type, endCursor));
            }
        } finally {
            // This runs even when reading fails, so neither the cursor nor the pooled query leaks.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final void insert(final InsTimeline insTimeline) {
        final RoomDatabase database;
        (database = this.database).assertNotMainThread();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(insTimeline);
            // This line is skipped if insert throws, so endTransaction then rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void delete(final InsTimeline insTimeline) {
        final RoomDatabase database;
        (database = this.database).assertNotMainThread();
        database.beginTransaction();
        try {
            // Only the argument's timelineId is used to find the row.
            this.deleteAdapter.handle(insTimeline);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
