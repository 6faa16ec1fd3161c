/*
 * Room update adapter for link_info. createQuery gives an UPDATE that rewrites all eight columns
 * of the row found by url, and bind fills the nine placeholders from one LinkInfo.
 * LinkInfoDaoImpl.update passes its entity here through handle. The null handling per column
 * matches the insert adapter's, so both must change together when a column is added.
 */
package app.db.media;

import androidx.annotation.NonNull;

import com.synerix.android.downloads.db.LinkInfo;

public final class LinkInfoUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public LinkInfoUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    @NonNull
    public final String createQuery() {
        // OR ABORT stops this statement on a constraint violation. The WHERE value is the ninth
        // placeholder, after the eight SET values in column order.
        return "UPDATE OR ABORT `link_info` SET `url` = ?,`source` = ?,`displayUrl` = ?,`type` = ?,`localUri` = ?,`audioUri` = ?,`endCause` = ?,`audioName` = ? WHERE `url` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object item) {
        LinkInfo linkInfo = (LinkInfo) item;
        statement.bindString(1, linkInfo.getUrl());
        statement.bindString(2, linkInfo.getSource());
        if (linkInfo.getDisplayUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, linkInfo.getDisplayUrl());
        }
        statement.bindString(4, linkInfo.getType());
        if (linkInfo.getLocalUri() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, linkInfo.getLocalUri());
        }
        if (linkInfo.getAudioUri() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, linkInfo.getAudioUri());
        }
        if (linkInfo.getEndCause() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, linkInfo.getEndCause().intValue());
        }
        if (linkInfo.getAudioName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, linkInfo.getAudioName());
        }
        // The ninth placeholder reuses getUrl, the same value as placeholder 1, so the row is
        // found by the object's current url and url is rewritten to itself.
        statement.bindString(9, linkInfo.getUrl());
    }
}
