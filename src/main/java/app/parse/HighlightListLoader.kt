/*
 * Loads the highlight reels of a timeline user and reports them to the callback. The user id comes
 * from the timeline data or, when that id is empty and a user name exists, from a lookup by name.
 * With no id the callback gets null. Otherwise a GraphQL query for the id is fetched with the
 * WebView cookie and parsed by HighlightReelsParser, and the callback gets the reels or an empty
 * list.
 */
package app.parse

import android.webkit.CookieManager
import app.core.EventTracker
import app.core.WebViewUtils
import ump.parse.HttpRequestHelper
import app.ins.model.InsHighlightReel as InstaHighlightGroup
import app.ins.parser.HighlightReelsParser
import app.ins.parser.InsUserIdParser
import app.instagram.fetch.InsApiConfig
import app.timeline.model.InsTimeline
import app.timeline.task.HighlightListTask
import org.json.JSONObject
import java.net.URLEncoder

class HighlightListLoader(private val user: InsTimeline, private val callback: HighlightListTask) {
    fun load() {
        var highlights: List<InstaHighlightGroup>? = null
        EventTracker.logEvent("highlight_list_parse_start", null)
        val data = user.user
        var userId = data?.userId
        val userName = data?.userName
        // The lookup runs only when the id is null or empty and a name is present. Its result is
        // checked again below, so an empty id still ends in the null callback.
        if (userId.isNullOrEmpty() && userName != null) {
            val cookie = try {
                CookieManager.getInstance().getCookie("https://www.instagram.com/")
            } catch (exception: Exception) {
                exception.printStackTrace()
                ""
            }
            // The iPhone user agent is sent unless the Android one is selected, in which case an
            // empty string is passed.
            val userAgent = if (WebViewUtils.useAndroidUserAgent) null else WebViewUtils.iPhoneUserAgent
            userId = InsUserIdParser.fetchUserId(userName, cookie, userAgent ?: "")
        }
        if (!userId.isNullOrEmpty()) {
            // This stays empty only if reading the cookie throws; a null from getCookie is passed
            // on as is.
            var instaCookieUrl: String? = ""
            try {
                instaCookieUrl = CookieManager.getInstance().getCookie("https://www.instagram.com/")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            InsApiConfig.instance.onUrlVisited("https://www.instagram.com/$userId/")
            val variables = JSONObject()
            variables.put("user_id", userId)
            variables.put("include_chaining", true)
            variables.put("include_reel", false)
            variables.put("include_suggested_users", false)
            variables.put("include_logged_out_extras", false)
            variables.put("include_highlight_reels", true)
            variables.put("include_related_profiles", false)
            variables.put("include_live_status", true)
            val queryUrl = "https://www.instagram.com/graphql/query/?query_hash=ad99dd9d3646cc3c0dda65debcd266a7&variables=" +
                URLEncoder.encode(variables.toString(), "UTF-8")
            try {
                HttpRequestHelper.fetch(queryUrl, instaCookieUrl).use { result ->
                    highlights = if (result.isSuccessful) result.body?.string()?.let { HighlightReelsParser.parseReels(it) } else null
                }
            } catch (exception: Exception) {
                highlights = null
            }
            val finalData = highlights ?: ArrayList()
            if (finalData.isNotEmpty()) {
                EventTracker.logEvent("highlight_list_parse_success", null)
            }
            callback.invoke(finalData)
        } else {
            // On this path the event is logged after the callback, not before it.
            callback.invoke(null)
            EventTracker.logEvent("highlight_list_parse_user_id_null", null)
        }
    }
}
