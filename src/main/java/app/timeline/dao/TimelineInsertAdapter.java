/*
 * A Room insertion adapter that writes an InsTimeline into ins_timeline, replacing any conflicting
 * row.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimeline;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class TimelineInsertAdapter extends EntityInsertionAdapter {
    public TimelineInsertAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ins_timeline` (`timelineId`,`userUnique`,`type`,`endCursor`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        InsTimeline insTimeline = (InsTimeline) object;
        statement.bindString(1, insTimeline.timelineId);
        statement.bindString(2, insTimeline.userUnique);
        // type is an int widened to long; position 3 is the type column.
        statement.bindLong(3, insTimeline.type);
        // pageCursor is stored in the endCursor column and bound as SQL NULL when absent;
        // timelineId and userUnique are bound without a null check.
        if (insTimeline.pageCursor == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, insTimeline.pageCursor);
        }
    }

}
