/*
 * Fetches the saved-posts feed for the timeline's user, using the WebView cookie for the Instagram
 * site and the chosen user agent, then passes the resulting feed, or null on failure, to the
 * callback.
 */
package app.parse

import android.webkit.CookieManager
import app.core.EventTracker
import app.core.WebViewUtils
import app.core.suppliers.AccountManager
import app.ins.parser.InsRequests
import app.instagram.model.InsFeedData
import app.timeline.model.InsTimeline
import app.timeline.task.SaveHighlightItemTask

class CollectListParseTask(
    private val request: InsTimeline,
    private val sourceUrl: String?,
    private val callback: SaveHighlightItemTask,
) {
    // 执行Collect/Save列表抓取与解析流程
    /** Runs the task (the same as run). */
    operator fun invoke() {
        run()
    }

    fun run() {
        EventTracker.track("collect_list_parse_start", null)
        // 解析结果的中间产物
        var feed: InsFeedData? = null
        // Any exception from the fetch is only printed, leaving feed null, and the callback still
        // runs. A failing cookie lookup sends an empty cookie rather than aborting.
        try {
            feed = InsRequests.fetchSavedPosts(
                userUnique = request.userUnique,
                myUserId = AccountManager.currentAccount?.userName,
                cookie = try { CookieManager.getInstance().getCookie("https://www.instagram.com/") } catch (e: Exception) { e.printStackTrace(); "" },
                sourceUrl,
                ua = if (WebViewUtils.useAndroidUserAgent) null else WebViewUtils.iPhoneUserAgent,
            ).data
        } catch (e: Exception) { e.printStackTrace() }
        if (feed != null) EventTracker.track("collect_list_parse_success", null)
        callback(feed)
    }
}
