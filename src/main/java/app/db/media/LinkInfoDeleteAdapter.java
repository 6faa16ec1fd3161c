/*
 * Room deletion adapter for link_info that removes the row whose url equals the entity's url.
 * createQuery supplies the statement, and bind fills its one placeholder from getUrl for each
 * entity handled.
 */
package app.db.media;

import androidx.annotation.NonNull;

import com.synerix.android.downloads.db.LinkInfo;

public final class LinkInfoDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public LinkInfoDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `link_info` WHERE `url` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object item) {
        statement.bindString(1, ((LinkInfo) item).getUrl());
    }
}
