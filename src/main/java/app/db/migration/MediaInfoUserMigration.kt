/*
 * Room migration adding three media_info columns, one statement each: userId and fullName as
 * nullable text defaulting to empty, then takenAtTimestampInSeconds.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class MediaInfoUserMigration(
    startVersion: Int, endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `media_info` ADD COLUMN `userId` TEXT DEFAULT '';")
        db.execSQL("ALTER TABLE `media_info` ADD COLUMN `fullName` TEXT DEFAULT '';")
        // SQLite only allows adding a NOT NULL column when it has a non-null default, so the
        // DEFAULT 0 is required.
        db.execSQL("ALTER TABLE `media_info` ADD COLUMN `takenAtTimestampInSeconds` INTEGER NOT NULL DEFAULT 0;")
    }
}
