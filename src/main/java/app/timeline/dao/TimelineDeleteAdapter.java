/*
 * A Room deletion adapter that removes the ins_timeline row whose timelineId matches the given
 * InsTimeline.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimeline;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class TimelineDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public TimelineDeleteAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM `ins_timeline` WHERE `timelineId` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        // The cast throws ClassCastException for other types; only timelineId is bound, into the
        // single placeholder.
        InsTimeline insTimeline = (InsTimeline) object;
        statement.bindString(1, insTimeline.timelineId);
    }

}
