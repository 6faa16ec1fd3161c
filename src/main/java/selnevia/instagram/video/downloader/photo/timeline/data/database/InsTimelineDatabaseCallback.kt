package selnevia.instagram.video.downloader.photo.timeline.data.database

import persistence.BaseDatabase

/**
 * Adds no behaviour of its own and relies on BaseDatabase.Callback defaults.
 */
class InsTimelineDatabaseCallback : BaseDatabase.Callback()
