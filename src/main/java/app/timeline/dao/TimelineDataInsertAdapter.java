/*
 * A Room insertion adapter that writes an InsTimelineData into the nine columns of
 * ins_timeline_data, replacing any row it conflicts with.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimelineData;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class TimelineDataInsertAdapter extends EntityInsertionAdapter {
    public TimelineDataInsertAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ins_timeline_data` (`sourceUrl`,`timelineId`,`displayUrl`,`likes`,`caption`,`modifyTime`,`upUsername`,`mediaType`,`insId`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        // Positions follow the column list of createQuery, so position 4 is likes, 6 is
        // modifyTime, 7 is upUsername and 9 is insId.
        InsTimelineData insTimelineData = (InsTimelineData) object;
        // sourceUrl at position 1 is also the key that the delete and update adapters match on.
        statement.bindString(1, insTimelineData.sourceUrl);
        statement.bindString(2, insTimelineData.timelineId);
        statement.bindString(3, insTimelineData.displayUrl);
        statement.bindLong(4, insTimelineData.createTime);
        // caption, thumbnail and shortCode are null-checked and bound as SQL NULL when absent; the
        // three leading strings are not checked.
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
        // mediaType is an int widened to long for bindLong.
        statement.bindLong(8, insTimelineData.mediaType);
        if (insTimelineData.shortCode == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, insTimelineData.shortCode);
        }
    }

}
