/*
 * A Room insertion adapter that writes all five columns of an InsTimelineHighlight to
 * ins_timeline_highlight, replacing any row it conflicts with on a unique key.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimelineHighlight;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class HighlightInsertAdapter extends EntityInsertionAdapter {
    public HighlightInsertAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ins_timeline_highlight` (`highlightId`,`timelineId`,`highlightName`,`headUrl`,`upUsername`) VALUES (?,?,?,?,?)";
    }

    /**
     * Placeholders are numbered from 1 in the column order of createQuery, so reordering one side
     * requires reordering the other.
     */
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        InsTimelineHighlight insTimelineHighlight = (InsTimelineHighlight) object;
        statement.bindString(1, insTimelineHighlight.highlightId);
        statement.bindString(2, insTimelineHighlight.timelineId);
        // highlightName and headUrl may be null and are bound as SQL NULL; the other three fields
        // go to bindString without a null check.
        if (insTimelineHighlight.highlightName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, insTimelineHighlight.highlightName);
        }
        if (insTimelineHighlight.headUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, insTimelineHighlight.headUrl);
        }
        statement.bindString(5, insTimelineHighlight.upUsername);
    }

}
