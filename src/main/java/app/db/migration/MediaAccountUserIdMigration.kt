package app.db.migration

import schema.SchemaMigration
import sqlite.SqlDatabase

internal class MediaAccountUserIdMigration(
    startVersion: Int, endVersion: Int,
) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: SqlDatabase) {
        // Existing media rows get an empty accountUserId rather than NULL.
        db.execSql("ALTER TABLE `media_info` ADD COLUMN `accountUserId` TEXT  DEFAULT '';")
    }
}
