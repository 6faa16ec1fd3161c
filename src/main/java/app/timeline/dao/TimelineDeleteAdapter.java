package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimeline;

import sqlite.Statement;

import storage.Database;
import storage.EntityAdapter;

/**
 * Deletes the ins_timeline row whose timelineId matches. No other field of the object is read.
 */
public final class TimelineDeleteAdapter extends EntityAdapter {
    public TimelineDeleteAdapter(@NonNull Database database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM `ins_timeline` WHERE `timelineId` = ?";
    }

    @Override
    public final void bind(@NonNull Statement statement, @NonNull Object object) {
        InsTimeline insTimeline = (InsTimeline) object;
        statement.bindString(1, insTimeline.timelineId);
    }

}
