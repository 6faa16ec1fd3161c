package app.db.media;

import androidx.annotation.NonNull;

public final class MediaInfoInsertAdapter extends n2.d_2 {
    public MediaInfoInsertAdapter(n2.j_2 database) {
        super(database);
    }

    @Override // n2.d_2
    @NonNull
    public final String c() {
        // There are 16 columns, and the placeholder numbers in e must follow this order. A row
        // colliding on a unique key replaces the existing one.
        return "INSERT OR REPLACE INTO `media_info` (`source`,`username`,`fullName`,`userId`,`profilePicUrl`,`caption`,`thumbnail`,`takenAtTimestampInSeconds`,`timestamp`,`type`,`totalLength`,`endCause`,`from`,`accountUserId`,`mediaType`,`userJumpUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // n2.d_2
    public final void e(@NonNull r2.f_2 statement, @NonNull Object item) {
        MediaInfo mediaInfo = (MediaInfo) item;
        // source has no null branch; every other String field takes a0 when null.
        statement.x(1, mediaInfo.source);
        String username = mediaInfo.username;
        if (username == null) {
            statement.a0(2);
        } else {
            statement.x(2, username);
        }
        String fullName = mediaInfo.fullName;
        if (fullName == null) {
            statement.a0(3);
        } else {
            statement.x(3, fullName);
        }
        String userId = mediaInfo.userId;
        if (userId == null) {
            statement.a0(4);
        } else {
            statement.x(4, userId);
        }
        String profilePicUrl = mediaInfo.profilePicUrl;
        if (profilePicUrl == null) {
            statement.a0(5);
        } else {
            statement.x(5, profilePicUrl);
        }
        String caption = mediaInfo.caption;
        if (caption == null) {
            statement.a0(6);
        } else {
            statement.x(6, caption);
        }
        String thumbnail = mediaInfo.thumbnail;
        if (thumbnail == null) {
            statement.a0(7);
        } else {
            statement.x(7, thumbnail);
        }
        // takenAtTimestampInSeconds, timestamp, totalLength and from are primitives, so they
        // always go through T and never a0.
        statement.T(8, mediaInfo.takenAtTimestampInSeconds);
        statement.T(9, mediaInfo.timestamp);
        String type = mediaInfo.type;
        if (type == null) {
            statement.a0(10);
        } else {
            statement.x(10, type);
        }
        statement.T(11, mediaInfo.totalLength);
        Integer endCause = mediaInfo.endCause;
        if (endCause == null) {
            statement.a0(12);
        } else {
            // endCause is the only boxed number, and it is unboxed only after the null check.
            statement.T(12, endCause.intValue());
        }
        statement.T(13, mediaInfo.from);
        String accountUserId = mediaInfo.accountUserId;
        if (accountUserId == null) {
            statement.a0(14);
        } else {
            statement.x(14, accountUserId);
        }
        String mediaType = mediaInfo.mediaType;
        if (mediaType == null) {
            statement.a0(15);
        } else {
            statement.x(15, mediaType);
        }
        String userJumpUrl = mediaInfo.userJumpUrl;
        if (userJumpUrl == null) {
            statement.a0(16);
        } else {
            statement.x(16, userJumpUrl);
        }
    }
}
