/*
 * Room migration adding a nullable text column audioUri to link_info; existing rows get an empty
 * string.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class LinkAudioUriMigration(
    startVersion: Int, endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `link_info` ADD COLUMN `audioUri` TEXT DEFAULT '';")
    }
}
