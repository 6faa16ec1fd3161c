package app.db.media;

import androidx.annotation.NonNull;

import com.synerix.android.downloads.db.LinkInfo;

public final class LinkInfoDeleteAdapter extends n2.d_2 {
    public LinkInfoDeleteAdapter(n2.j_2 database) {
        super(database);
    }

    @Override // n2.d_2
    @NonNull
    public final String c() {
        // Rows are matched by url alone; no other LinkInfo field affects the delete.
        return "DELETE FROM `link_info` WHERE `url` = ?";
    }

    @Override // n2.d_2
    public final void e(@NonNull r2.f_2 statement, @NonNull Object item) {
        statement.x(1, ((LinkInfo) item).getUrl());
    }
}
