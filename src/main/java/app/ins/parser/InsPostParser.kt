/*
 * Converts one media JSON object from a user's feed into a feed item that carries its post data.
 * parsePost reads the counts, preview image, post link and media type, then builds nodes through
 * parseNode. Media types 1 and 2 give one node from the object itself; any other type gives one
 * node per entry in carousel_media. Every node gets the feed's profile as owner, and the item's
 * accessibility caption comes from the first node parsed.
 */
package app.ins.parser

import app.ins.feed.InsFeedData
import app.ins.feed.InsFeedItem
import events.EventBus
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject

object InsPostParser {
    fun parsePost(jsonObject: JSONObject, feed: InsFeedData): InsFeedItem {
        val likeCount = jsonObject.optInt("like_count")
        val commentCount = jsonObject.optInt("comment_count")
        // The like count is posted as an event before the item is built.
        EventBus.getDefault().post(ActionCallback(likeCount))
        val item = InsFeedItem()
        item.id = jsonObject.optString("id")

        // The first candidate of image_versions2 is the preview; the result is null if any level
        // of the path is missing.
        item.displayUrl = jsonObject.optJSONObject("image_versions2")
            ?.optJSONArray("candidates")?.optJSONObject(0)?.optString("url")

        // media_type 2 is treated as video here and again in parseNode.
        item.isVideo = jsonObject.optInt("media_type") == 2

        item.postUrl = "https://www.instagram.com/p/${
            jsonObject.optString("code")
        }/"

        item.likes = likeCount.toString()
        val mediaType = jsonObject.optInt("media_type")
        val nodeList = ArrayList<InsPostDataNode>()
        // Types 1 and 2 treat the root object as the single node; a non-carousel object without
        // carousel_media leaves nodeList empty.
        if (mediaType == 1 || mediaType == 2) {
            nodeList.add(
                parseNode(
                    jsonObject,
                    feed.profile,
                    item
                )
            )
        } else {
            val optJSONArray = jsonObject.optJSONArray("carousel_media")
            if (optJSONArray != null) {
                val length = optJSONArray.length()
                for (i in 0..length - 1) {
                    // Null carousel entries are skipped, so the node count can be lower than the
                    // array length.
                    optJSONArray.optJSONObject(i)?.let {
                        nodeList.add(
                            parseNode(
                                it,
                                feed.profile,
                                item
                            )
                        )
                    }
                }
            }
        }

        val basicInfo = InsPostBasicInfo()
        basicInfo.displayUrl = item.displayUrl
        // optLong yields 0 when taken_at_timestamp is absent.
        basicInfo.takenAtTimestampInSeconds = jsonObject.optLong("taken_at_timestamp")
        basicInfo.starCount = likeCount.toLong()
        basicInfo.commentCount = commentCount.toLong()

        item.data = InsPostData().apply {
            this.basicInfo = basicInfo
            this.userProfile = feed.profile
            this.nodes = nodeList
            this.parseClient = "timeline"
            this.parseClient = InsPostParser::class.java.simpleName
        }
        return item
    }


    /**
     * Builds one node from a media object and, as a side effect, may set the caption on the shared
     * item.
     */
    fun parseNode(
        jsonObject: JSONObject,
        profile: InsUserProfile?,
        item: InsFeedItem
    ): InsPostDataNode {
        // Only the first call sets the caption; optString returns an empty string rather than
        // null, so later carousel children never overwrite it.
        if (item.accessibilityCaption == null) {
            item.accessibilityCaption = jsonObject.optString("accessibility_caption")
        }

        val node = InsPostDataNode()
        node.isVideo = jsonObject.optInt("media_type") == 2
        // mediaUrl is set only for videos; image nodes keep only displayUrl.
        if (node.isVideo) {
            node.mediaUrl = jsonObject.optJSONArray("video_versions")
                ?.optJSONObject(0)?.optString("url")
        }
        node.displayUrl = jsonObject.optJSONObject("image_versions2")
            ?.optJSONArray("candidates")?.optJSONObject(0)?.optString("url")
        node.itemId = jsonObject.optString("id")
        node.owner = profile
        return node
    }
}
