/*
 * A Room update adapter that rewrites all nine columns of the ins_timeline_data row whose
 * sourceUrl equals the entity's, aborting on a constraint conflict.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimelineData;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class TimelineDataUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public TimelineDataUpdateAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `ins_timeline_data` SET `sourceUrl` = ?,`timelineId` = ?,`displayUrl` = ?,`likes` = ?,`caption` = ?,`modifyTime` = ?,`upUsername` = ?,`mediaType` = ?,`insId` = ? WHERE `sourceUrl` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        InsTimelineData insTimelineData = (InsTimelineData) object;
        // Positions 1 to 9 follow the SET list in createQuery, and position 10 is the WHERE key;
        // the bindings mirror those of the insertion adapter.
        statement.bindString(1, insTimelineData.sourceUrl);
        statement.bindString(2, insTimelineData.timelineId);
        statement.bindString(3, insTimelineData.displayUrl);
        statement.bindLong(4, insTimelineData.createTime);
        // The three nullable string fields are bound as SQL NULL rather than being passed to
        // bindString.
        if (insTimelineData.caption == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, insTimelineData.caption);
        }
        statement.bindLong(6, insTimelineData.fileSize);
        if (insTimelineData.thumbnail == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, insTimelineData.thumbnail);
        }
        // The int mediaType is widened to long.
        statement.bindLong(8, insTimelineData.mediaType);
        if (insTimelineData.shortCode == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, insTimelineData.shortCode);
        }
        // The key reuses sourceUrl, so an update leaves the row's sourceUrl unchanged and affects
        // no row when none has that value.
        statement.bindString(10, insTimelineData.sourceUrl);
    }

}
