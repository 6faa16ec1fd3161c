/*
 * Room migration adding a nullable text column accountUserId to media_info; existing rows get an
 * empty string.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class MediaAccountUserIdMigration(
    startVersion: Int, endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `media_info` ADD COLUMN `accountUserId` TEXT  DEFAULT '';")
    }
}
