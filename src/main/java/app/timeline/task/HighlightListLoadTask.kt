package app.timeline.task

import app.ins.model.InsHighlightReel
import app.timeline.model.InsTimeline
import app.timeline.model.InsTimelineHighlight
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase

/**
 * Background job of a highlights timeline (type 2): each loaded reel becomes an
 * InsTimelineHighlight of [item], stored in ins_timeline_highlight, and the list replaces the
 * timeline's highlights. Then [callback] gets (useDatabase = true, success); success needs at
 * least one reel.
 */
class HighlightListLoadTask(
    private val reels: List<*>?,
    private val item: InsTimeline,
    private val callback: Function2<Any?, Any?, Any?>
) : () -> Any? {

    override fun invoke(): Any? {
        val loaded = reels?.filterIsInstance<InsHighlightReel>().orEmpty()
        val success = loaded.isNotEmpty()
        if (success) {
            val database = TimelineRepository.insTimelineDatabase
            val highlights = ArrayList<InsTimelineHighlight>()
            for (reel in loaded) {
                val id = reel.id ?: continue
                val highlight = InsTimelineHighlight(
                    id,
                    item.timelineId,
                    reel.title,
                    reel.coverUrl,
                    reel.profile?.userName ?: item.userUnique
                )
                highlight.inUse = true
                highlight.user = item.user
                item.timelineSet.add(id)
                highlights.add(highlight)
                InsTimelineDatabase.executor.execute { database.itemDao.insert(highlight) }
            }
            item.nodeList = highlights
        }
        callback.invoke(true, success)
        return Unit
    }
}
