/*
 * Room migration adding a non-null integer column from to media_info, defaulting to 0; backticks
 * are needed because from is an SQL keyword.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class MediaFromMigration(
    startVersion: Int, endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `media_info` ADD COLUMN `from` INTEGER NOT NULL DEFAULT 0;")
    }
}
