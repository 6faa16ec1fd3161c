package app.timeline.dao;

import androidx.annotation.NonNull;

import app.timeline.model.InsTimelineHighlight;

import sqlite.Statement;

import storage.Database;
import storage.EntityAdapter;

/**
 * Deletes the ins_timeline_highlight row whose highlightId matches. The other fields are not read.
 */
public final class HighlightDeleteAdapter extends EntityAdapter {
    public HighlightDeleteAdapter(@NonNull Database database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM `ins_timeline_highlight` WHERE `highlightId` = ?";
    }

    @Override
    public final void bind(@NonNull Statement statement, @NonNull Object object) {
        InsTimelineHighlight insTimelineHighlight = (InsTimelineHighlight) object;
        statement.bindString(1, insTimelineHighlight.highlightId);
    }

}
