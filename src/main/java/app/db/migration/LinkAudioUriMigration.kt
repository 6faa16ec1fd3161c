package app.db.migration

import schema.SchemaMigration
import sqlite.SqlDatabase

internal class LinkAudioUriMigration(
    startVersion: Int, endVersion: Int,
) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: SqlDatabase) {
        // Rows already present get an empty audioUri rather than NULL.
        db.execSql("ALTER TABLE `link_info` ADD COLUMN `audioUri` TEXT DEFAULT '';")
    }
}
