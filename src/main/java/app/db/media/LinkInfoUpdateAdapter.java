package app.db.media;

import androidx.annotation.NonNull;

import com.synerix.android.downloads.db.LinkInfo;

public final class LinkInfoUpdateAdapter extends n2.d_2 {
    public LinkInfoUpdateAdapter(n2.j_2 database) {
        super(database);
    }

    @Override // n2.d_2
    @NonNull
    public final String c() {
        // Placeholders 1 to 8 follow the SET list and 9 is the WHERE url. OR ABORT stops this
        // statement on a constraint violation.
        return "UPDATE OR ABORT `link_info` SET `url` = ?,`source` = ?,`displayUrl` = ?,`type` = ?,`localUri` = ?,`audioUri` = ?,`endCause` = ?,`audioName` = ? WHERE `url` = ?";
    }

    @Override // n2.d_2
    public final void e(@NonNull r2.f_2 statement, @NonNull Object item) {
        LinkInfo linkInfo = (LinkInfo) item;
        // Null handling for positions 1 to 8 matches LinkInfoInsertAdapter, so a change to one
        // belongs in both.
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
            statement.T(7, linkInfo.getEndCause().intValue());
        }
        if (linkInfo.getAudioName() == null) {
            statement.a0(8);
        } else {
            statement.x(8, linkInfo.getAudioName());
        }
        // This is the same url as placeholder 1, so an update never changes a row's url. A url
        // with no stored row updates nothing.
        statement.x(9, linkInfo.getUrl());
    }
}
