package selnevia.instagram.video.downloader.photo.welfare.data.database

import androidx.room.RoomDatabase

/**
 * The callback the application adds when it builds the welfare task database. The tasks are loaded
 * by the welfare manager after the build, so the database's create and open need nothing more.
 */
class WelfareDataBaseCallback : RoomDatabase.Callback()
