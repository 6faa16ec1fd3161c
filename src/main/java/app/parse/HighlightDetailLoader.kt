/*
 * Loads the items of one story highlight. It builds a GraphQL query URL for the highlight id,
 * fetches it with the WebView cookie, and parses the JSON with HighlightJsonParser. Any failure
 * ends in an empty list, so the callback always gets a non-null list. The success event is logged
 * only when that list is non-empty.
 */
package app.parse

import android.webkit.CookieManager
import app.core.EventTracker
import app.instagram.fetch.InsApiConfig
import ump.parse.HttpRequestHelper
import app.timeline.task.HighlightDetailTask
import com.google.gson.Gson
import org.json.JSONObject
import java.net.URLEncoder

class HighlightDetailLoader(private val highlightId: String, private val callback: HighlightDetailTask) {
    fun load() {
        var data: List<StoryHighLightData>? = null
        EventTracker.logEvent("highlight_detail_parse_start", null)
        // The cookie becomes an empty string both when reading it throws and when none is stored.
        var cookie: String? = try {
            CookieManager.getInstance().getCookie("https://www.instagram.com/")
        } catch (exception: Exception) {
            exception.printStackTrace()
            ""
        }
        if (cookie == null) {
            cookie = ""
        }
        InsApiConfig.instance.onUrlVisited("https://www.instagram.com/stories/highlights/$highlightId/")
        // Only highlight_reel_ids carries the id and the other id lists stay empty. The map is
        // serialized with Gson and then URL-encoded.
        val variables = HashMap<String, Any>()
        variables["reel_ids"] = arrayOf<String>()
        variables["tag_names"] = arrayOf<String>()
        variables["location_ids"] = arrayOf<String>()
        variables["highlight_reel_ids"] = arrayOf(highlightId)
        variables["precomposed_overlay"] = false
        variables["show_story_viewer_list"] = true
        variables["story_viewer_cursor"] = ""
        variables["stories_video_dash_manifest"] = false
        val queryUrl = "https://www.instagram.com/graphql/query/?query_hash=90709b530ea0969f002c86a89b4f2b8d&variables=" +
            URLEncoder.encode(Gson().toJson(variables), "UTF-8")
        data = try {
            HttpRequestHelper.fetch(queryUrl, cookie).use { res ->
                if (res.isSuccessful) {
                    // A missing body becomes an empty string, which JSONObject rejects. That
                    // exception is caught below and gives null.
                    HighlightJsonParser.parse(JSONObject(res.body?.string() ?: ""))
                } else {
                    null
                }
            }
        } catch (exception: Exception) {
            null
        }
        val safeData = data ?: emptyList()
        if (safeData.isNotEmpty()) {
            EventTracker.logEvent("highlight_detail_parse_success", null)
        }
        callback.invoke(safeData)
    }
}
