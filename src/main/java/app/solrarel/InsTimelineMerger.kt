/*
 * Turns fetched feed and post data into timeline records and persists them through
 * TimelineRepository. mergeTimeline walks a feed page and skips items whose resolved URL the
 * timeline has already seen. For each new item it builds an InsTimelineData, appends it to the
 * timeline's list and saves it. fillTimeline instead populates one existing record from a single
 * post. Both convert post nodes with toTimelineNode and resolve authors through upsertUser, which
 * uses the caller's userMap, keyed by user name, as a shared user cache.
 */
package app.solrarel

import events.EventBus as TimelineEvents
import app.feed.InsFeedData
import app.timeline.model.InsTimeline
import app.timeline.model.InsTimelineData
import app.timeline.model.InsUpUser
import app.timeline.task.TimelineRepository
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase

/**
 * Media type codes written into InsTimelineData and InsTimelineNode.
 */
private const val INS_ITEM_PHOTO = 1
private const val INS_ITEM_VIDEO = 2
private const val INS_ITEM_AUDIO = 3

object InsTimelineMerger {

    fun fillTimeline(
        type: Int, newTimelineData: InsTimelineData, userMap: HashMap<String, InsUpUser>,
        postData: InsPostData
    ) {
        newTimelineData.createTime = postData.basicInfo?.starCount ?: 0L
        newTimelineData.thumbnail = postData.userProfile?.userName
        val newNodes = ArrayList<InsTimelineNode>()
        // Nodes without a usable URL are dropped, so the stored list can be shorter than
        // postData.nodes.
        postData.nodes?.forEach { node ->
            toTimelineNode(newTimelineData.sourceUrl, node)?.let { newNodes.add(it) }
        }
        newTimelineData.nodes = newNodes

        postData.userProfile?.let {
            val upUser = upsertUser(userMap, it)
            newTimelineData.user = upUser
        }

        // The flag is true here, where mergeTimeline passes false. Media loading runs before the
        // record is saved.
        newTimelineData.loadMedia(type, true)
        TimelineRepository.saveTimelineData(newTimelineData)
    }

    fun mergeTimeline(
        timeline: InsTimeline,
        userMap: HashMap<String, InsUpUser>,
        data: InsFeedData
    ) {
        // An empty list is created and attached when none exists, so the items added below end up
        // in the timeline itself.
        val timelineData =
            timeline.timelineDataList ?: arrayListOf<InsTimelineData>().also {
                timeline.timelineDataList = it
            }
        // The timeline row is rewritten only when the cursor changes, and the write runs on the
        // database executor rather than the caller's thread.
        if (timeline.pageCursor != data.pageCursor) {
            timeline.pageCursor = data.pageCursor
            val database = TimelineRepository.insTimelineDatabase
            InsTimelineDatabase.executor.execute {
                database.timelineDao.insert(timeline)
            }
        }
        data.items?.forEach {
            val childPostData = it.postData
            // The URL falls back from the item's display URL to the post's, then to the first
            // node's display or media URL. An item with none of these is skipped.
            var url = it.displayUrl
            if (url == null) {
                url = childPostData?.basicInfo?.displayUrl
            }
            if (url == null) {
                childPostData?.nodes?.let { nodes ->
                    if (nodes.isNotEmpty()) {
                        url = nodes[0].displayUrl ?: nodes[0].mediaUrl
                    }
                }
            }
            // timelineSet deduplicates by resolved URL across merged pages, so fetching a page
            // again adds no item twice.
            if (url != null && !timeline.timelineSet.contains(url)) {
                timeline.timelineSet.add(url!!)
                TimelineEvents.post { it }
                // This follows the same fallback chain as url but prefers the item's sourceUrl and
                // ends at url itself, so it is never null here.
                val sourceUrl = it.sourceUrl ?: (childPostData?.basicInfo?.displayUrl ?: (
                    childPostData?.nodes?.let { nodes ->
                        nodes.getOrNull(0)
                    }?.let { node ->
                        node.displayUrl ?: node.mediaUrl
                    } ?: url
                ))
                // Post data carries the count; otherwise parse the formatted text (e.g. "1,234")
                val fileSize = if (childPostData != null) {
                    childPostData.basicInfo?.starCount ?: 0L
                } else {
                    try {
                        // Commas are removed before parsing, so "12,000" becomes 12000. Text such
                        // as "1.2K" throws, and the size falls back to 0.
                        it.fileSize?.replace(",", "")?.toLong() ?: 0L
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                }
                val title = it.caption ?: (childPostData?.basicInfo?.caption)
                val newTimelineData = InsTimelineData(
                    url!!,
                    timeline.timelineId,
                    sourceUrl!!,
                    if (it.isVideo) INS_ITEM_VIDEO else INS_ITEM_PHOTO,
                    title,
                    childPostData?.userProfile?.userName,
                    it.shortCode,
                    fileSize,
                    System.currentTimeMillis()
                )
                // Child nodes use this item's resolved url as their parent.
                childPostData?.run {
                    val nodes = ArrayList<InsTimelineNode>()
                    this.nodes?.forEach { node ->
                        toTimelineNode(url!!, node)?.let { nodes.add(it) }
                    }
                    newTimelineData.nodes = nodes
                }
                timelineData.add(newTimelineData)
                val childPostDataChildUserProfile = childPostData?.userProfile

                // The timeline's own user takes precedence over the post's profile
                newTimelineData.user = timeline.user ?: upsertUser(userMap, childPostDataChildUserProfile)

                newTimelineData.loadMedia(timeline.type, false)
                TimelineRepository.saveTimelineData(newTimelineData)
            }
        }
    }

    fun toTimelineNode(parentUrl: String, node: InsPostDataNode): InsTimelineNode? {
        // Video and audio nodes take mediaUrl and all others take displayUrl. If that URL is
        // missing the result is null and callers drop the node.
        val url = if (node.isVideo || node.isAudio) node.mediaUrl else node.displayUrl
        return if (url == null) {
            null
        } else {
            InsTimelineNode(
                url,
                parentUrl,
                if (node.isVideo) INS_ITEM_VIDEO else if (node.isAudio) INS_ITEM_AUDIO else INS_ITEM_PHOTO,
                node.itemId
            )
        }
    }

    fun upsertUser(
        userMap: HashMap<String, InsUpUser>,
        userProfile: InsUserProfile?
    ) = if (userProfile?.userName == null) {
        null
    } else {
        val userId = userProfile?.userName!!
        var upUser = userMap[userId]
        val isUserUpdated = if (upUser == null) {
            upUser = InsUpUser(
                userId,
                userProfile.ownerId,
                userProfile.fullName,
                userProfile.profilePicUrl
            )
            userMap[userId] = upUser
            true
        } else {
            var userUpdated = false
            // A field is overwritten only when it differs and the incoming value is non-empty, so
            // a sparse profile never blanks stored data.
            if (upUser.userId != userProfile.ownerId &&
                !userProfile.ownerId.isNullOrEmpty()
            ) {
                upUser.userId = userProfile.ownerId
                userUpdated = true
            }
            if (upUser.fullName != userProfile.fullName &&
                !userProfile.fullName.isNullOrEmpty()
            ) {
                upUser.fullName = userProfile.fullName
                userUpdated = true
            }
            if (upUser.profilePicUrl != userProfile.profilePicUrl &&
                !userProfile.profilePicUrl.isNullOrEmpty()
            ) {
                upUser.profilePicUrl = userProfile.profilePicUrl
                userUpdated = true
            }
            userUpdated
        }
        // Saving only new or changed users avoids a repository write for every item by an author
        // already known.
        if (isUserUpdated && upUser != null) {
            TimelineRepository.saveUpUser(upUser)
        }
        upUser
    }
}
