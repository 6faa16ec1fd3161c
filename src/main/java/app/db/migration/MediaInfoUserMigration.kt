package app.db.migration

import schema.SchemaMigration
import sqlite.SqlDatabase

internal class MediaInfoUserMigration(
    startVersion: Int, endVersion: Int,
) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: SqlDatabase) {
        // Existing rows take the defaults: empty text for the string columns.
        db.execSql("ALTER TABLE `media_info` ADD COLUMN `userId` TEXT DEFAULT '';")
        db.execSql("ALTER TABLE `media_info` ADD COLUMN `fullName` TEXT DEFAULT '';")
        // SQLite adds a NOT NULL column only with a non-null default.
        db.execSql("ALTER TABLE `media_info` ADD COLUMN `takenAtTimestampInSeconds` INTEGER NOT NULL DEFAULT 0;")
    }
}
