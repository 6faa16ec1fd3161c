/*
 * Room insertion adapter for media_info. createQuery yields one INSERT OR REPLACE over 16 columns,
 * and bind copies one MediaInfo into the 16 placeholders in that column order. MediaInfoDaoImpl
 * calls insert with one entity or a whole list, and the statement is bound once per entity. Each
 * nullable field is stored as SQL NULL, and the DAO's reads turn it back into null.
 */
package app.db.media;

import androidx.annotation.NonNull;

public final class MediaInfoInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public MediaInfoInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    @NonNull
    public final String createQuery() {
        // There are 16 columns, and the placeholder numbers in bind must follow this order. A row
        // colliding on a unique key replaces the existing one.
        return "INSERT OR REPLACE INTO `media_info` (`source`,`username`,`fullName`,`userId`,`profilePicUrl`,`caption`,`thumbnail`,`takenAtTimestampInSeconds`,`timestamp`,`type`,`totalLength`,`endCause`,`from`,`accountUserId`,`mediaType`,`userJumpUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object item) {
        // The cast assumes the base class only hands this adapter MediaInfo objects. Any other
        // type throws ClassCastException here.
        MediaInfo mediaInfo = (MediaInfo) item;
        // source has no null branch; every other String field takes bindNull when null.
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
        // takenAtTimestampInSeconds, timestamp, totalLength and from are primitives, so they
        // always go through bindLong and never bindNull.
        statement.bindLong(8, mediaInfo.takenAtTimestampInSeconds);
        statement.bindLong(9, mediaInfo.timestamp);
        String type = mediaInfo.type;
        if (type == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, type);
        }
        statement.bindLong(11, mediaInfo.totalLength);
        // endCause is a boxed Integer, so unlike the primitive columns it can be stored as NULL. A
        // value of 3 is bound as the long 3.
        Integer endCause = mediaInfo.endCause;
        if (endCause == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, endCause.intValue());
        }
        // from is an int but is bound with bindLong, widening it; the read side narrows it back
        // with getInt.
        statement.bindLong(13, mediaInfo.from);
        // Column 14, accountUserId, is filled from the field filePath. The update adapter binds
        // the same field to the same position, so the two must change together.
        String accountUserId = mediaInfo.filePath;
        if (accountUserId == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, accountUserId);
        }
        // Column 15, mediaType, is filled from the field mediaUrl, matching position 15 in the
        // update adapter.
        String mediaType = mediaInfo.mediaUrl;
        if (mediaType == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, mediaType);
        }
        // Column 16, userJumpUrl, is filled from the field mediaId. It is the last placeholder, so
        // no value follows it.
        String userJumpUrl = mediaInfo.mediaId;
        if (userJumpUrl == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, userJumpUrl);
        }
    }
}
