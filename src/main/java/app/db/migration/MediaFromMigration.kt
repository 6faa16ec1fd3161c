package app.db.migration

import schema.SchemaMigration
import sqlite.SqlDatabase

internal class MediaFromMigration(
    startVersion: Int, endVersion: Int,
) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: SqlDatabase) {
        // Backticks are needed since from is an SQL keyword; old rows get 0.
        db.execSql("ALTER TABLE `media_info` ADD COLUMN `from` INTEGER NOT NULL DEFAULT 0;")
    }
}
