/*
 * A Room update adapter that rewrites all four columns of the ins_timeline_node row keyed by the
 * node's url; a conflict aborts the statement.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class NodeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public NodeUpdateAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `ins_timeline_node` SET `url` = ?,`dataSourceUrl` = ?,`mediaType` = ?,`insId` = ? WHERE `url` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        InsTimelineNode insTimelineNode = (InsTimelineNode) object;
        // Indexes 1 to 4 follow the SET list; index 5 is the WHERE key.
        statement.bindString(1, insTimelineNode.getUrl());
        statement.bindString(2, insTimelineNode.getDataSourceUrl());
        statement.bindLong(3, insTimelineNode.getMediaType());
        if (insTimelineNode.getInsId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, insTimelineNode.getInsId());
        }
        // The same getUrl() value fills the key, so the url column is rewritten with its existing
        // value.
        statement.bindString(5, insTimelineNode.getUrl());
    }

}
