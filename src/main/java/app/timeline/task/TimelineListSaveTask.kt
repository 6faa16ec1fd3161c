package app.timeline.task

import app.solrarel.InsTimelineMerger
import app.timeline.model.InsTimeline
import app.timeline.model.InsTimelineData
import com.synerix.android.ump.ins.data.InsPostData
import store.TimelineStore

/**
 * Background job of a timeline filled from a list of posts (the explore grid): the timeline is
 * stored (database or TimelineStore, by [useDatabase]), each post not yet in it becomes an
 * InsTimelineData that InsTimelineMerger fills (nodes, owner, media) and saves, and [callback]
 * gets (useDatabase, success). Success needs at least one post.
 */
class TimelineListSaveTask(
    private val posts: List<*>?,
    private val useDatabase: Boolean,
    private val item: InsTimeline,
    private val callback: Function2<Any?, Any?, Any?>
) : () -> Any? {

    override fun invoke(): Any? {
        val loaded = posts?.filterIsInstance<InsPostData>().orEmpty()
        val success = loaded.isNotEmpty()
        if (success) {
            val database = TimelineRepository.insTimelineDatabase
            if (useDatabase) {
                database.insertTimeline(item)
            } else {
                TimelineStore.save(item)
            }
            val list = item.timelineDataList ?: ArrayList<InsTimelineData>().also { item.timelineDataList = it }
            for (post in loaded) {
                val firstNode = post.nodes?.firstOrNull()
                val url = post.basicInfo?.displayUrl ?: firstNode?.displayUrl ?: firstNode?.mediaUrl ?: continue
                // timelineSet keeps one entry per url, so a post already shown is skipped.
                if (!item.timelineSet.add(url)) continue
                val data = InsTimelineData(
                    url,
                    item.timelineId,
                    url,
                    if (firstNode?.isVideo == true) 2 else 1,
                    post.basicInfo?.caption,
                    post.userProfile?.userName,
                    post.basicInfo?.id,
                    post.basicInfo?.starCount ?: 0L,
                    System.currentTimeMillis()
                )
                InsTimelineMerger.fillTimeline(item.type, data, database.activeUsers, post)
                list.add(data)
            }
        }
        callback.invoke(useDatabase, success)
        return Unit
    }
}
