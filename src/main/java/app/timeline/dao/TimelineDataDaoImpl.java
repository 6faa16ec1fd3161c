/*
 * A Room DAO for the ins_timeline_data table. getAll reads all nine columns of every row into
 * InsTimelineData, while insert and delete act on one entity through the adapters built in the
 * constructor. Every method asserts it runs off the main thread. Each write is a single
 * transaction that commits only if the adapter returns normally.
 */
package app.timeline.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimelineData;

import androidx.room.util.CursorUtil;

import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase_Impl;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class TimelineDataDaoImpl implements TimelineDataDao {
    public final InsTimelineDatabase_Impl database;
    public final TimelineDataInsertAdapter insertAdapter;
    public final TimelineDataDeleteAdapter deleteAdapter;

    public TimelineDataDaoImpl(@NonNull InsTimelineDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TimelineDataInsertAdapter(database);
        this.deleteAdapter = new TimelineDataDeleteAdapter(database);
        new TimelineDataUpdateAdapter(database);
    }

    @Override
    public final ArrayList getAll() {
        // The pooled query takes no arguments and is released in the finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from ins_timeline_data", 0);
        final RoomDatabase database = this.database;
        // Room throws here when called on the main thread, unless main-thread queries were
        // allowed.
        database.assertNotMainThread();
        // The null second argument means this read cannot be cancelled.
        final Cursor cursor = database.query(query, null);
        final ArrayList list;
        try {
            // There are nine index lookups; any missing column throws before any row is read.
            final int sourceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceUrl");
            final int timelineIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timelineId");
            final int displayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayUrl");
            final int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
            final int captionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
            final int modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime");
            final int upUsernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upUsername");
            final int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            final int insIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insId");
            // Capacity equals the cursor's row count; no rows give an empty list.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String sourceUrl = cursor.getString(sourceUrlIndex);
                final String timelineId = cursor.getString(timelineIdIndex);
                final String displayUrl = cursor.getString(displayUrlIndex);
                // likes and modifyTime are read as long, and mediaType as int.
                final long likes = cursor.getLong(likesIndex);
                String caption;
                // caption, upUsername and insId are the nullable columns, and each is checked with
                // isNull before it is read.
                if (cursor.isNull(captionIndex)) {
                    caption = null;
                } else {
                    caption = cursor.getString(captionIndex);
                }
                final long modifyTime = cursor.getLong(modifyTimeIndex);
                String upUsername;
                if (cursor.isNull(upUsernameIndex)) {
                    upUsername = null;
                } else {
                    upUsername = cursor.getString(upUsernameIndex);
                }
                final int mediaType = cursor.getInt(mediaTypeIndex);
                String insId;
                if (cursor.isNull(insIdIndex)) {
                    insId = null;
                } else {
                    insId = cursor.getString(insIdIndex);
                }
                // The constructor order differs from the column order: mediaType comes before the
                // three nullable strings, and likes and modifyTime are passed last.
                list.add(new InsTimelineData(sourceUrl, timelineId, displayUrl, mediaType, caption, upUsername, insId, likes, modifyTime));
            }
        } finally {
            // Cleanup runs on both success and failure.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final void insert(final InsTimelineData insTimelineData) {
        final RoomDatabase database;
        (database = this.database).assertNotMainThread();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(insTimelineData);
            // This line is skipped on an exception, so endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void delete(final InsTimelineData insTimelineData) {
        final RoomDatabase database;
        (database = this.database).assertNotMainThread();
        database.beginTransaction();
        try {
            // Rows are matched on sourceUrl only.
            this.deleteAdapter.handle(insTimelineData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
