package account.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A migration that adds the columns a schema step brought. kind 0: user_account 1 to 2 (the
 * soft-delete flag isDelete); kind 1: media_info 7 to 8 (mediaType and userJumpUrl).
 * Existing rows get the column defaults.
 */
class AddColumnMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        when (kind) {
            0 -> db.execSQL("ALTER TABLE `user_account` ADD COLUMN `isDelete` INTEGER NOT NULL DEFAULT 0")
            else -> {
                db.execSQL("ALTER TABLE `media_info` ADD COLUMN `mediaType` TEXT DEFAULT ''")
                db.execSQL("ALTER TABLE `media_info` ADD COLUMN `userJumpUrl` TEXT DEFAULT ''")
            }
        }
    }
}
