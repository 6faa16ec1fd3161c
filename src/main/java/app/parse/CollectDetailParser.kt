/*
 * Fetches post data for one post URL using the stored WebView cookie and the Android user agent.
 * It logs a start event, then a success or failure event, and always passes the result, possibly
 * null, to the callback. When launched as a coroutine block it just calls parse.
 */
package app.parse

import android.webkit.CookieManager
import app.core.EventTracker
import app.core.WebViewUtils
import app.ins.parser.InsRequests
import app.timeline.task.CollectDetailTask
import com.synerix.android.ump.ins.data.InsPostData
import kotlinx.coroutines.CoroutineScope

class CollectDetailParser(private val postUrl: String, private val withComments: Boolean, private val callback: CollectDetailTask) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine block: runs [parse]. */
    override suspend fun invoke(scope: CoroutineScope) {
        parse()
    }

    public fun parse() {
        var postData: InsPostData? = null
        EventTracker.logEvent("collect_detail_parse_start", null)
        postData = try {
            // If reading the cookie fails, an empty string is used so the fetch still runs.
            val cookie = try {
                CookieManager.getInstance().getCookie("https://www.instagram.com/")
            } catch (exception: Exception) {
                exception.printStackTrace()
                ""
            }
            InsRequests.fetchPostData(postUrl, cookie, WebViewUtils.androidUserAgent, withComments)?.data
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
        EventTracker.logEvent(if (postData != null) "collect_detail_parse_success" else "collect_detail_parse_failed", null)
        callback.invoke(postData)
    }
}
