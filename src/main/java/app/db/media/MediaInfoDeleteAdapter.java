package app.db.media;

import androidx.annotation.NonNull;

public final class MediaInfoDeleteAdapter extends n2.d_2 {
    public MediaInfoDeleteAdapter(n2.j_2 database) {
        super(database);
    }

    @Override // n2.d_2
    @NonNull
    public final String c() {
        // Rows are matched by source alone; other MediaInfo fields are ignored.
        return "DELETE FROM `media_info` WHERE `source` = ?";
    }

    @Override // n2.d_2
    public final void e(@NonNull r2.f_2 statement, @NonNull Object item) {
        statement.x(1, ((MediaInfo) item).source);
    }
}
