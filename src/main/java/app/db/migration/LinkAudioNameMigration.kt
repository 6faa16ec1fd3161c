/*
 * Room migration adding a nullable text column audioName to link_info; existing rows get an empty
 * string.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class LinkAudioNameMigration(
    startVersion: Int, endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `link_info` ADD COLUMN `audioName` TEXT  DEFAULT '';")
    }
}
