package app.timeline.dao;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode;

import sqlite.Statement;

import storage.Database;
import storage.EntityAdapter;

/**
 * Deletes the ins_timeline_node row whose url matches. No other field of the node is read.
 */
public final class NodeDeleteAdapter extends EntityAdapter {
    public NodeDeleteAdapter(@NonNull Database database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM `ins_timeline_node` WHERE `url` = ?";
    }

    @Override
    public final void bind(@NonNull Statement statement, @NonNull Object object) {
        InsTimelineNode insTimelineNode = (InsTimelineNode) object;
        statement.bindString(1, insTimelineNode.getUrl());
    }

}
