package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimelineData;

import sqlite.Statement;

import storage.Database;
import storage.EntityAdapter;

/**
 * Deletes the ins_timeline_data row whose sourceUrl matches. No other field of the object is read.
 */
public final class TimelineDataDeleteAdapter extends EntityAdapter {
    public TimelineDataDeleteAdapter(@NonNull Database database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM `ins_timeline_data` WHERE `sourceUrl` = ?";
    }

    @Override
    public final void bind(@NonNull Statement statement, @NonNull Object object) {
        InsTimelineData insTimelineData = (InsTimelineData) object;
        statement.bindString(1, insTimelineData.sourceUrl);
    }

}
