/*
 * Holds a Room migration from schema version 1 to 2 that creates the ins_timeline_highlight table,
 * keyed by highlightId, with highlightName and headUrl nullable.
 */
package app.db.migration2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object TimelineMigrations {

    /**
     * Explicit migration with fully inlined SQL.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val sql = """
            CREATE TABLE IF NOT EXISTS `ins_timeline_highlight` (
                `highlightId` TEXT NOT NULL, 
                `timelineId` TEXT NOT NULL, 
                `highlightName` TEXT, 
                `headUrl` TEXT, 
                `upUsername` TEXT NOT NULL, 
                PRIMARY KEY(`highlightId`)
            )
            """.trimIndent()

            // IF NOT EXISTS lets the step run without failing when the table already exists.
            db.execSQL(sql)
        }
    }
}
