/*
 * Fetches one page of the account's liked media and passes the feed, or null, to the callback. The
 * first page comes from the likes activity page. Its scripts are scanned for the one carrying the
 * hsi, dtsg and jazoest values, which LikedMediaFetcher then uses together with a shared result
 * holder. Later pages reuse those values and the end cursor stored in cursorJson to build a likes
 * request, which MediaListPageParser parses. When the values cannot be obtained, a code -1 result
 * with no data is used, so the callback gets null.
 */
package app.parse

import app.timeline.task.SaveHighlightTask
import account.db.UserAccount
import app.core.EventTracker
import app.core.WebViewUtils
import events.EventBus
import app.fb.parse.InsParseLambda
import app.ins.parser.LikedMediaFetcher
import app.ins.parser.MediaListPageParser
import app.ins.parser.ParserLogMessages
import app.instagram.InstagramHelper
import app.instagram.fetch.InsApiConfig
import instagram.InstagramRequests
import app.instagram.model.InsFeedData
import app.network.ParseResult2
import com.android.billingclient.api.L_2
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.jsoup.Jsoup

class LikeListParseTask(
    private val account: UserAccount,
    private val cursorJson: String?,
    private val callback: SaveHighlightTask
) {
    /** Runs the task (the same as run). */
    operator fun invoke() {
        run()
    }

    fun run() {
        EventTracker.track("like_list_parse_start", null)
        var feed: InsFeedData? = null
        val myCookie = account.cookie
        // In Android user agent mode ua is null, so the check below sends null to the callback
        // without any request.
        val ua = if (WebViewUtils.useAndroidUserAgent) null else WebViewUtils.iPhoneUserAgent
        var parseResult: ParseResult2<InsFeedData>? = null
        // Without both a cookie and a user agent nothing is fetched and the callback receives
        // null.
        if (myCookie != null && ua != null) {
            val myUserId = account.userId
            // A null or empty cursorJson means the first page; otherwise it must hold the values
            // and end cursor of an earlier page.
            if (cursorJson.isNullOrEmpty()) {
                val likesUrl = "https://www.instagram.com/your_activity/interactions/likes"
                InsApiConfig.instance.onUrlVisited(likesUrl)
                // The holder is passed to LikedMediaFetcher and read after the scan; if nothing
                // set it, the result falls back to code -1.
                val data1 = Ref.ObjectRef<ParseResult2<InsFeedData>>()
                val p = LikedMediaFetcher(ua, myCookie, data1, myUserId)
                // runCatching swallows network errors and a JSONException from a matched script
                // that is not a plain JSON object; both end in the fallback result.
                runCatching {
                    val connect = Jsoup.connect(likesUrl)
                    connect.header("cookie", myCookie)
                    connect.header("user-agent", ua)
                    val document = connect.get()
                    val elements = document.getElementsByTag("script")
                    for (element in elements) {
                        val data = element.data()

                        EventBus.post(InsParseLambda(data, 4))
                        if (!data.contains("\"s\":\"XPolarisYourActivityInteractionsController\"")) {
                            continue
                        }

                        EventBus.post(ParserLogMessages.HSI_DTSG_SUCCESS_LOG)
                        // The whole script text is parsed as one object whose e, f and u fields
                        // give hsi, dtsg and the source of jazoest.
                        val jsonObj = JSONObject(data)
                        val hsi = jsonObj.optString("e")
                        val dtsg = jsonObj.optString("f")
                        val jazoest =
                            InstagramHelper.extractJazoest(jsonObj.optString("u"))

                        // The fetcher runs only when both hsi and dtsg are non-empty, and only the
                        // first matching script is examined either way.
                        if (hsi.isNotEmpty()) {
                            if (dtsg.isNotEmpty()) {
                                // jazoest为null或空字符串，默认使用26094
                                p(hsi, dtsg, if (jazoest.isNullOrEmpty()) "26094" else jazoest)
                            }
                        }
                        break
                    }
                }
                parseResult = data1.element ?: ParseResult2(url = likesUrl, code = -1, message = "hsi dtsg is null", data = null)
            } else {
                try {
                    // getString throws if any of the four keys is absent; that is caught and turns
                    // into the code -1 result.
                    val json = JSONObject(cursorJson)
                    val hsi = json.getString("hsi")
                    val dtsg = json.getString("dtsg")
                    val jazoest = json.getString("jazoest")
                    val endCursor = json.getString("endCursor")
                    val likedRequest = InstagramRequests.buildLikesRequest(ua, myCookie, hsi, dtsg, jazoest, endCursor)
                    val parseResult2 = L_2().x(likedRequest, MediaListPageParser(myUserId, hsi, dtsg, jazoest))
                    parseResult = parseResult2
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (parseResult == null) {
                    parseResult = ParseResult2(url = "https://www.instagram.com/your_activity/interactions/likes", code = -1, message = "hsi dtsg is null", data = null)
                }
            }
            feed = parseResult?.data
            if (feed != null) {
                EventTracker.track("like_list_parse_success", null)
            }
            callback(feed)
        } else {
            callback(null)
        }
    }
}
