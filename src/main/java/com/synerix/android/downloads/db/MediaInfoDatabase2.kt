/*
 * Declares the Room database stored as "media_info_db2" at schema version 8, with MediaInfo and
 * LinkInfo tables, and hands out one shared instance of it. getInstance builds the database once
 * and registers a migration for each step from version 1 to 8.
 */
package com.synerix.android.downloads.db

import account.db.AddColumnMigration
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.media.LinkInfoDao
import app.db.media.MediaInfo
import app.db.media.MediaInfoDao
import app.db.migration.LinkAudioNameMigration
import app.db.migration.LinkAudioUriMigration
import app.db.migration.LinkDisplayUrlMigration
import app.db.migration.MediaAccountUserIdMigration
import app.db.migration.MediaFromMigration
import app.db.migration.MediaInfoUserMigration

const val MEDIA_INFO_DATABASE_2 = "media_info_db2"

@Database(
    entities = [MediaInfo::class, LinkInfo::class],
    version = 8,
    autoMigrations = [
    ], exportSchema = false
)
abstract class MediaInfoDatabase2 : RoomDatabase() {

    abstract fun mediaInfoDao(): LinkInfoDao

    abstract fun linkInfoDao(): MediaInfoDao

    companion object {
        /** The companion itself, as the callers reach it (MediaInfoDatabase2.factory.getInstance). */
        @JvmField
        val factory: Companion = this

        /**
         * Volatile so that a thread which sees the instance set also sees it fully built; the
         * unlocked first check relies on this.
         */
        @Volatile
        private var sInstance: MediaInfoDatabase2? = null

        fun getInstance(context: Context): MediaInfoDatabase2 {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        // The application context keeps the singleton from holding an Activity. An
                        // install at version 5 runs the 5-6, 6-7 and 7-8 migrations in order.
                        // Queries on the main thread are allowed instead of throwing.
                        sInstance = Room.databaseBuilder(
                            context.applicationContext,
                            MediaInfoDatabase2::class.java, MEDIA_INFO_DATABASE_2
                        )
                            .addCallback(CreateCallback())
                            .addMigrations(MediaInfoUserMigration(1, 2))
                            .addMigrations(LinkDisplayUrlMigration(2, 3))
                            .addMigrations(LinkAudioUriMigration(3, 4))
                            .addMigrations(MediaFromMigration(4, 5))
                            .addMigrations(MediaAccountUserIdMigration(5, 6))
                            .addMigrations(LinkAudioNameMigration(6, 7))
                            .addMigrations(AddColumnMigration(7, 8, 1))
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return sInstance!!
        }

        /**
         * Registered as the database callback but overrides nothing, so creating and opening the
         * database runs only Room's default work.
         */
        class CreateCallback : RoomDatabase.Callback() {

        }
    }

}
