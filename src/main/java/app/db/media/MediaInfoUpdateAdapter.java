/*
 * Room update adapter for media_info. createQuery rewrites all 16 columns of the row whose source
 * matches, and bind fills 17 placeholders from one MediaInfo: the 16 SET values, then the WHERE
 * key. The binding mirrors MediaInfoInsertAdapter position for position, so a column that is added
 * or reordered must change in both adapters and in the DAO's read mapping.
 */
package app.db.media;

import androidx.annotation.NonNull;

public final class MediaInfoUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public MediaInfoUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    @NonNull
    public final String createQuery() {
        // OR ABORT stops this statement on a constraint violation. The source in WHERE is
        // placeholder 17, after the 16 SET values.
        return "UPDATE OR ABORT `media_info` SET `source` = ?,`username` = ?,`fullName` = ?,`userId` = ?,`profilePicUrl` = ?,`caption` = ?,`thumbnail` = ?,`takenAtTimestampInSeconds` = ?,`timestamp` = ?,`type` = ?,`totalLength` = ?,`endCause` = ?,`from` = ?,`accountUserId` = ?,`mediaType` = ?,`userJumpUrl` = ? WHERE `source` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object item) {
        MediaInfo mediaInfo = (MediaInfo) item;
        // source is bound with no null branch, the same as in the insert adapter.
        statement.bindString(1, mediaInfo.source);
        String username = mediaInfo.username;
        if (username == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, username);
        }
        String fullName = mediaInfo.fullName;
        if (fullName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fullName);
        }
        String userId = mediaInfo.userId;
        if (userId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, userId);
        }
        String profilePicUrl = mediaInfo.profilePicUrl;
        if (profilePicUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, profilePicUrl);
        }
        String caption = mediaInfo.caption;
        if (caption == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, caption);
        }
        String thumbnail = mediaInfo.thumbnail;
        if (thumbnail == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, thumbnail);
        }
        // takenAtTimestampInSeconds and timestamp are primitives, so they are always bound with
        // bindLong and never as NULL.
        statement.bindLong(8, mediaInfo.takenAtTimestampInSeconds);
        statement.bindLong(9, mediaInfo.timestamp);
        String type = mediaInfo.type;
        if (type == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, type);
        }
        statement.bindLong(11, mediaInfo.totalLength);
        // Boxed endCause is the one numeric column that can be written back as NULL.
        Integer endCause = mediaInfo.endCause;
        if (endCause == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, endCause.intValue());
        }
        statement.bindLong(13, mediaInfo.from);
        // As in the insert adapter, the accountUserId column takes filePath, mediaType takes
        // mediaUrl, and userJumpUrl takes mediaId.
        String accountUserId = mediaInfo.filePath;
        if (accountUserId == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, accountUserId);
        }
        String mediaType = mediaInfo.mediaUrl;
        if (mediaType == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, mediaType);
        }
        String userJumpUrl = mediaInfo.mediaId;
        if (userJumpUrl == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, userJumpUrl);
        }
        // Placeholder 17 reuses source, so the row is found by the object's own source and source
        // is rewritten to itself. No row with that source means nothing changes.
        statement.bindString(17, mediaInfo.source);
    }
}
