package app.timeline.model

import app.db.media.MediaInfo
import app.db.media.MediaInfoDao

/**
 * The saved download record for a source URL (the row keyed by source), or null when none is
 * stored; the same as [MediaInfoDao.getBySource].
 */
fun MediaInfoDao.findMediaInfo(source: String?): MediaInfo? = getBySource(source)
