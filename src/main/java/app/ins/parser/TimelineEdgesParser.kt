/*
 * Converts the edge_owner_to_timeline_media object of a profile timeline into InsFeedItems on the
 * given InsFeedData. The InsFeedData should already carry its user profile, because every post and
 * node takes its owner from insFeedData.userProfile. Each edge node becomes one feed item with a
 * post url, a like count and an InsPostData. Carousel posts (edge_sidecar_to_children) give one
 * InsPostDataNode per child, and other posts give a single node. The next-page cursor is written
 * only when page_info reports another page.
 */
package app.ins.parser

import app.ins.model.InsFeedData
import app.ins.model.InsFeedItem
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import org.json.JSONException
import org.json.JSONObject

/** Parses timeline media edges into the items and next-page cursor of an [InsFeedData]. */
object TimelineEdgesParser {
    /**
     * feedItems is replaced on every call, so items already on insFeedData are dropped.
     */
    @Throws(JSONException::class)
    fun parseEdges(
        edge_owner_to_timeline_media: JSONObject,
        insFeedData: InsFeedData,
    ) {
        edge_owner_to_timeline_media.optJSONObject("page_info")?.let {
            // If has_next_page is false or page_info is missing, nextCursor keeps whatever value
            // it already had.
            if (it.optBoolean("has_next_page")) {
                insFeedData.nextCursor = it.optString("end_cursor")
            }
        }
        val list = mutableListOf<InsFeedItem>()
        edge_owner_to_timeline_media.optJSONArray("edges")?.let { edges ->
            var i = 0
            val len = edges.length()
            while (i < len) {
                (edges.get(i) as JSONObject).optJSONObject("node")?.let { node ->
                    val optInt = node.optJSONObject("edge_liked_by")?.optInt("count") ?: 0

                    val insFeedItem = InsFeedItem()
                    insFeedItem.postId = node.optString("id")
                    insFeedItem.displayUrl = node.optString("display_url")
                    node.optString("thumbnail_src")
                    insFeedItem.isVideo = node.optBoolean("is_video")
                    // The post page url is built from the shortcode; a missing shortcode leaves an
                    // empty path segment.
                    insFeedItem.postUrl = "https://www.instagram.com/p/${node.optString("shortcode")}/"
                    insFeedItem.likeCount = optInt.toString()
                    // This is the same profile instance the feed holds, shared by all nodes and
                    // posts.
                    val insUserProfile = insFeedData.userProfile
                    val list2 = mutableListOf<InsPostDataNode>()
                    // A carousel produces one node per child node, and a carousel with no children
                    // edges produces a post with an empty node list.
                    val sidecar = node.optJSONObject("edge_sidecar_to_children")
                    if (sidecar != null) {
                        sidecar.optJSONArray("edges")
                            ?.let { edges2 ->
                                var i = 0
                                val len2 = edges2.length()
                                while (i < len2) {
                                    (edges2.get(i) as JSONObject).optJSONObject("node")
                                        ?.let { node ->
                                            val insPostDataNode = InsPostDataNode()
                                            val isVideo = node.optBoolean("is_video")
                                            insPostDataNode.setVideo(isVideo)
                                            // Only video nodes get a media url; image nodes leave
                                            // it unset and carry just the display url.
                                            if (isVideo) {
                                                insPostDataNode.setMediaUrl(node.optString("video_url"))
                                            }
                                            insPostDataNode.setDisplayUrl(node.optString("display_url"))
                                            insPostDataNode.setItemId(node.optString("id"))
                                            insPostDataNode.setOwner(insUserProfile)
                                            list2.add(insPostDataNode)
                                        }
                                    i++
                                }
                            }
                    } else {
                        val insPostDataNode = InsPostDataNode()
                        val isVideo = node.optBoolean("is_video")
                        insPostDataNode.setVideo(isVideo)
                        if (isVideo) {
                            insPostDataNode.setMediaUrl(node.optString("video_url"))
                        }
                        insPostDataNode.setDisplayUrl(node.optString("display_url"))
                        insPostDataNode.setItemId(node.optString("id"))
                        insPostDataNode.setOwner(insUserProfile)
                        list2.add(insPostDataNode)
                    }
                    val insPostBasicInfo = InsPostBasicInfo()
                    insPostBasicInfo.setDisplayUrl(insFeedItem.displayUrl)
                    insPostBasicInfo.setTakenAtTimestampInSeconds(
                        node.optLong("taken_at_timestamp"),
                    )
                    insPostBasicInfo.setStarCount(optInt)
                    val insPostData = InsPostData()
                    insPostData.setBasicInfo(insPostBasicInfo)
                    insPostData.setNodes(list2)
                    insPostData.setParseClient("timeline")
                    insPostData.setParseClient(TimelineEdgesParser::class.java.simpleName)
                    insFeedItem.postData = insPostData
                    insPostData.setUserProfile(insFeedData.userProfile)
                    list.add(insFeedItem)
                }
                i++
            }
        }
        // A missing edges array still sets an empty list, never null.
        insFeedData.feedItems = list
    }
}
