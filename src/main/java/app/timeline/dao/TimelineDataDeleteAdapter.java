/*
 * A Room deletion adapter that removes the ins_timeline_data row whose sourceUrl matches the
 * entity's.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimelineData;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class TimelineDataDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public TimelineDataDeleteAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM `ins_timeline_data` WHERE `sourceUrl` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        // Objects that are not InsTimelineData fail the cast with ClassCastException.
        InsTimelineData insTimelineData = (InsTimelineData) object;
        // The single placeholder takes sourceUrl; no other field affects which row is removed.
        statement.bindString(1, insTimelineData.sourceUrl);
    }

}
