package app.db.media;

import androidx.annotation.NonNull;

import com.synerix.android.downloads.db.LinkInfo;

public final class LinkInfoInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public LinkInfoInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    @NonNull
    public final String createQuery() {
        // A row colliding on a unique key replaces the old one instead of failing. The placeholder
        // numbers in bind must follow this column order.
        return "INSERT OR REPLACE INTO `link_info` (`url`,`source`,`displayUrl`,`type`,`localUri`,`audioUri`,`endCause`,`audioName`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object item) {
        LinkInfo linkInfo = (LinkInfo) item;
        // url, source and type go to bindString with no null branch; the other five columns take bindNull when
        // their getter returns null.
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
            // endCause is unboxed only after its null check.
            statement.bindLong(7, linkInfo.getEndCause().intValue());
        }
        if (linkInfo.getAudioName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, linkInfo.getAudioName());
        }
    }
}
