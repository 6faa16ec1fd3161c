/*
 * A Room deletion adapter that removes the ins_timeline_highlight row matching the entity's
 * highlightId; bind fills the single placeholder with that key.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimelineHighlight;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class HighlightDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public HighlightDeleteAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM `ins_timeline_highlight` WHERE `highlightId` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        // The cast throws ClassCastException for any object that is not an InsTimelineHighlight.
        InsTimelineHighlight insTimelineHighlight = (InsTimelineHighlight) object;
        statement.bindString(1, insTimelineHighlight.highlightId);
    }

}
