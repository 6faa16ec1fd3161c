package app.db.media;

import androidx.annotation.NonNull;

import com.synerix.android.downloads.db.LinkInfo;

public final class LinkInfoInsertAdapter extends n2.d_2 {
    public LinkInfoInsertAdapter(n2.j_2 database) {
        super(database);
    }

    @Override // n2.d_2
    @NonNull
    public final String c() {
        // A row colliding on a unique key replaces the old one instead of failing. The placeholder
        // numbers in e must follow this column order.
        return "INSERT OR REPLACE INTO `link_info` (`url`,`source`,`displayUrl`,`type`,`localUri`,`audioUri`,`endCause`,`audioName`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override // n2.d_2
    public final void e(@NonNull r2.f_2 statement, @NonNull Object item) {
        LinkInfo linkInfo = (LinkInfo) item;
        // url, source and type go to x with no null branch; the other five columns take a0 when
        // their getter returns null.
        statement.x(1, linkInfo.getUrl());
        statement.x(2, linkInfo.getSource());
        if (linkInfo.getDisplayUrl() == null) {
            statement.a0(3);
        } else {
            statement.x(3, linkInfo.getDisplayUrl());
        }
        statement.x(4, linkInfo.getType());
        if (linkInfo.getLocalUri() == null) {
            statement.a0(5);
        } else {
            statement.x(5, linkInfo.getLocalUri());
        }
        if (linkInfo.getAudioUri() == null) {
            statement.a0(6);
        } else {
            statement.x(6, linkInfo.getAudioUri());
        }
        if (linkInfo.getEndCause() == null) {
            statement.a0(7);
        } else {
            // endCause is unboxed only after its null check.
            statement.T(7, linkInfo.getEndCause().intValue());
        }
        if (linkInfo.getAudioName() == null) {
            statement.a0(8);
        } else {
            statement.x(8, linkInfo.getAudioName());
        }
    }
}
