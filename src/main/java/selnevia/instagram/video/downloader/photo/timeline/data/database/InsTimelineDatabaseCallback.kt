package selnevia.instagram.video.downloader.photo.timeline.data.database

import androidx.room.RoomDatabase

/**
 * Adds no behaviour of its own and relies on RoomDatabase.Callback defaults.
 */
class InsTimelineDatabaseCallback : RoomDatabase.Callback()
