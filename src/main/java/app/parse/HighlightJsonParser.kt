/*
 * Converts the highlight query's JSON answer into one StoryHighLightData per reel, each item
 * becoming one InsPostDataNode. Missing parts give empty lists, not errors.
 */
package app.parse

import com.synerix.android.ump.ins.data.InsPostDataNode
import org.json.JSONObject

/**
 * Reads the highlight query's answer (HighlightDetailLoader): {"data":{"reels_media":[{id,
 * items:[{id, is_video, display_url, video_resources:[{src}]}]}]}}, one StoryHighLightData a reel.
 */
object HighlightJsonParser {
    fun parse(json: JSONObject): List<StoryHighLightData> {
        // A missing "data" or "reels_media" returns an empty list.
        val reels = json.optJSONObject("data")?.optJSONArray("reels_media") ?: return emptyList()
        // Entries that are not objects are skipped, so there may be fewer results than array
        // entries.
        return (0 until reels.length()).mapNotNull { reels.optJSONObject(it) }.map { reel ->
            val items = reel.optJSONArray("items")
            // A reel without "items" gets no nodes. mediaUrl comes only from the first
            // video_resources entry, and an empty display_url becomes null.
            val nodes = (0 until (items?.length() ?: 0)).mapNotNull { items?.optJSONObject(it) }.map { item ->
                InsPostDataNode(
                    isVideo = item.optBoolean("is_video"),
                    mediaUrl = item.optJSONArray("video_resources")?.optJSONObject(0)?.optString("src"),
                    displayUrl = item.optString("display_url").ifEmpty { null },
                    itemId = item.optString("id"),
                )
            }
            StoryHighLightData(reel.optString("id"), nodes)
        }
    }
}
