/*
 * Room deletion adapter for media_info that removes the row whose source equals the entity's
 * source field. It binds that single value as placeholder 1 for each entity handled.
 */
package app.db.media;

import androidx.annotation.NonNull;

public final class MediaInfoDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public MediaInfoDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `media_info` WHERE `source` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object item) {
        statement.bindString(1, ((MediaInfo) item).source);
    }
}
