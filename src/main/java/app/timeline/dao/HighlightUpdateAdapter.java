/*
 * A Room update adapter that overwrites every column of the ins_timeline_highlight row whose
 * highlightId equals the entity's, aborting the statement on a constraint conflict.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimelineHighlight;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class HighlightUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public HighlightUpdateAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `ins_timeline_highlight` SET `highlightId` = ?,`timelineId` = ?,`highlightName` = ?,`headUrl` = ?,`upUsername` = ? WHERE `highlightId` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        InsTimelineHighlight insTimelineHighlight = (InsTimelineHighlight) object;
        // Positions 1 to 5 set the new values in column order; position 6 is the WHERE key.
        statement.bindString(1, insTimelineHighlight.highlightId);
        statement.bindString(2, insTimelineHighlight.timelineId);
        // Nullable fields are bound as SQL NULL instead of being passed to bindString.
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
        // The same highlightId is bound as the key, so this statement cannot change a row's
        // highlightId.
        statement.bindString(6, insTimelineHighlight.highlightId);
    }

}
