/*
 * A Room deletion adapter that removes the ins_timeline_node row whose url equals the node's
 * getUrl().
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class NodeDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public NodeDeleteAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM `ins_timeline_node` WHERE `url` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        // The cast fails with ClassCastException for objects that are not InsTimelineNode; only
        // the url is bound.
        InsTimelineNode insTimelineNode = (InsTimelineNode) object;
        statement.bindString(1, insTimelineNode.getUrl());
    }

}
