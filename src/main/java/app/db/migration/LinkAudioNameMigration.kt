package app.db.migration

import schema.SchemaMigration
import sqlite.SqlDatabase

internal class LinkAudioNameMigration(
    startVersion: Int, endVersion: Int,
) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: SqlDatabase) {
        // Rows already present get an empty audioName rather than NULL.
        db.execSql("ALTER TABLE `link_info` ADD COLUMN `audioName` TEXT  DEFAULT '';")
    }
}
