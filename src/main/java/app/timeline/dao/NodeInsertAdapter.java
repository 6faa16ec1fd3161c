/*
 * A Room insertion adapter that writes url, dataSourceUrl, mediaType and insId of an
 * InsTimelineNode to ins_timeline_node, replacing any conflicting row.
 */
package app.timeline.dao;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class NodeInsertAdapter extends EntityInsertionAdapter {
    public NodeInsertAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ins_timeline_node` (`url`,`dataSourceUrl`,`mediaType`,`insId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object object) {
        InsTimelineNode insTimelineNode = (InsTimelineNode) object;
        statement.bindString(1, insTimelineNode.getUrl());
        statement.bindString(2, insTimelineNode.getDataSourceUrl());
        // The int mediaType is widened to long for bindLong.
        statement.bindLong(3, insTimelineNode.getMediaType());
        // Only insId is null-checked and bound as SQL NULL; the two url strings go to bindString
        // unchecked.
        if (insTimelineNode.getInsId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, insTimelineNode.getInsId());
        }
    }

}
