/*
 * Loads one page of a user's posts and passes the parsed feed to the callback, choosing among four
 * request paths. When WebView reports a login, the first page is read from the user feed endpoint
 * by username, and later pages from the user id endpoint with a max_id cursor. Without a login, a
 * GraphQL query pages by user id and cursor, and the first page goes through
 * InstagramRequests.build with ProfileTimelineParser. Every path yields a ParseResult2 whose data,
 * possibly null, goes to the callback, and the success event is tracked only when that data holds
 * items.
 */
package app.parse

import android.os.SystemClock
import android.webkit.CookieManager
import app.core.EventTracker
import app.core.WebViewUtils
import events.EventBus
import app.downloads.MediaDownloader
import app.ins.parser.ContentLogMessage
import app.ins.parser.FeedItemsParser
import app.ins.parser.ProfileTimelineParser
import app.ins.parser.ResponseBodyParser
import app.ins.parser.UserFeedParser
import app.instagram.fetch.InsApiConfig
import instagram.InstagramRequests
import app.instagram.model.InsFeedData
import app.instagram.model.ProfileCache
import app.instagram.parser.InstagramLogEvent
import app.instagram.parser.InstagramLogMessage
import ump.parse.HttpRequestHelper
import app.network.ParseResult2
import app.timeline.model.InsTimeline
import app.timeline.task.RefreshHighlightTask
import com.android.billingclient.api.L_2
import org.json.JSONObject
import quaneza.parser.QuanezaParseLog
import java.net.URLEncoder

/**
 * 执行Timeline（时间轴）数据抓取与解析流程
 */
class PersonalTimelineParseTask(
    private val request: InsTimeline,
    private val callback: RefreshHighlightTask,
    private val refresh: Boolean
) {

    /** Runs the task (the same as run). */
    operator fun invoke() {
        run()
    }

    fun run() {
        // A timeline without a user or a username ends at once with a null callback, before any
        // tracking.
        val currentProfile = request.user ?: run { callback(null); return }
        val currentUserName = currentProfile.userName ?: run { callback(null); return }
        EventTracker.track("post_parse_start", null)
        val queue = MediaDownloader.activeRequest
        val currentUserId = currentProfile.userId
        val result: ParseResult2<InsFeedData>
        if (WebViewUtils.isLoggedIn()) {
            val initPageCursor = request.pageCursor
            // Paging restarts with a null cursor on refresh or when there is no earlier cursor or
            // item; otherwise the stored page cursor is sent as max_id.
            val newPageCursor = if (refresh || initPageCursor.isNullOrEmpty() || request.timelineDataList.isNullOrEmpty()
            ) {
                null
            } else {
                initPageCursor
            }
            EventBus.post(PersonalTimelineLabel(currentUserName, newPageCursor, request))
            // A failing cookie lookup yields an empty cookie rather than stopping the load.
            val myCookie = try { CookieManager.getInstance().getCookie("https://www.instagram.com/") } catch (e: Exception) { e.printStackTrace(); "" }
            val ua = if (WebViewUtils.useAndroidUserAgent) null else WebViewUtils.iPhoneUserAgent
            EventBus.post(InstagramLogEvent(newPageCursor, 2))
            InsApiConfig.instance.onUrlVisited("https://www.instagram.com/$currentUserName/")

            // A missing user id also forces the username-based first-page request even when a
            // cursor exists, since the paging endpoint is keyed by id.
            if (newPageCursor.isNullOrEmpty() || currentUserId.isNullOrEmpty()) {
                // 第一次进入timeline页面
                val start = SystemClock.elapsedRealtime()
                InsApiConfig.eventListener?.invoke(null, "timeline_v2_first_start", null)
                val url = "https://www.instagram.com/api/v1/feed/user/$currentUserName/username?count=12"
                val timelineRequest = HttpRequestHelper.buildRequest(url, myCookie, ua, hashMapOf("x-ig-app-id" to "YOUR_INSTAGRAM_APP_ID"))
                EventBus.post(InstagramLogMessage(url, 2))
                val parseResult = L_2().x(timelineRequest, UserFeedParser(currentUserName)) as ParseResult2<InsFeedData>
                result = parseResult
                // The first-page event is reported only when items came back; an empty or failed
                // parse is still passed on as the result.
                if (parseResult.data?.items?.isNotEmpty() == true) {
                    InsApiConfig.reportEvent(null, "timeline_v2_first_success", start, null)
                }
            } else {
                val userId = currentUserId
                val url = "https://www.instagram.com/$currentUserName/"
                val start = SystemClock.elapsedRealtime()
                InsApiConfig.eventListener?.invoke(null, "timeline_v2_start", null)
                // 上滑加载更多
                if (userId.isEmpty() || newPageCursor.isEmpty()) {
                    result = L_2.m(
                        L_2(), url, 3001,
                        "Load more timeline data error: can not find userId by $currentUserName"
                    )
                } else {
                    // count=12 asks for twelve items, continuing from the cursor given in max_id.
                    val timelineUrl =
                        "https://www.instagram.com/api/v1/feed/user/$userId/?count=12&max_id=$newPageCursor"
                    val userRequest = HttpRequestHelper.buildRequest(timelineUrl, myCookie, ua, hashMapOf("x-ig-app-id" to "YOUR_INSTAGRAM_APP_ID"))
                    EventBus.post(InstagramLogEvent(timelineUrl, 1))
                    val parseResult = L_2().x(userRequest, FeedItemsParser) as ParseResult2<InsFeedData>
                    result = parseResult
                    // report event
                    if (parseResult.data?.items?.isNotEmpty() == true) {
                        InsApiConfig.reportEvent(null, "timeline_v2_success", start, null)
                    }
                }
            }
        } else {
            val profileCookie = try { CookieManager.getInstance().getCookie("https://www.instagram.com/") } catch (e: Exception) { e.printStackTrace(); "" }
            // On refresh the cursor is dropped, so the first-page path is taken.
            val curPageCursor = if (refresh) null else request.pageCursor
            // A profile with no picture gets 1 here, which always sends it down the first-page path
            // below.
            val isFirst = if (currentProfile.profilePicUrl.isNullOrEmpty()) 1 else 0
            // 如果没有登陆，则不需要传cookie
            val cookie = if (!WebViewUtils.isLoggedIn() || request.pageCursor == null) null else profileCookie
            val ua = if (WebViewUtils.useAndroidUserAgent) null else WebViewUtils.iPhoneUserAgent
            // When the timeline has no user id, the owner id cached for this username is looked up
            // under ProfileCache.lock; it stays null if the profile was never cached.
            val userId = currentUserId ?: synchronized(ProfileCache.lock) {
                ProfileCache.profiles[currentUserName]
            }?.ownerId
            EventBus.post(QuanezaParseLog(2, userId, curPageCursor))
            // GraphQL paging needs a user id, a non-empty cursor and a profile with a picture;
            // anything else reloads the first page.
            if (userId != null && !curPageCursor.isNullOrEmpty() && isFirst == 0) {
                // 上滑加载更多
                if (userId.isEmpty()) {
                    result = L_2.m(
                        L_2(), "https://www.instagram.com/$currentUserName/", 3001,
                        "Load more timeline data error: can not find userId by $currentUserName"
                    )
                } else {
                    EventBus.post(ContentLogMessage(userId, 1))
                    val start = SystemClock.elapsedRealtime()
                    InsApiConfig.eventListener?.invoke(null, "timeline_v1_start", null)
                    val variables = JSONObject()
                    variables.put("id", userId)
                    // The query asks for 24 items after the cursor, with include_reel on and
                    // fetch_mutual off.
                    variables.put("first", 24)
                    variables.put("include_reel", true)
                    variables.put("fetch_mutual", false)
                    if (curPageCursor.isNotEmpty()) {
                        variables.put("after", curPageCursor)
                    }
                    // The variables are URL-encoded JSON appended to the fixed query hash, and the
                    // cookie computed above is passed as the cookie argument.
                    val timelineRequest = HttpRequestHelper.buildRequest(
                        "https://www.instagram.com/graphql/query/?query_hash=44efc15d3c13342d02df0b5a9fa3d33f&variables=" +
                            URLEncoder.encode(variables.toString(), "UTF-8"),
                        cookie,
                        ua
                    )
                    // The result is cast to ParseResult2<InsFeedData>; the v1 success event needs
                    // a non-empty item list.
                    result = L_2().x(timelineRequest, ResponseBodyParser.userInfoParser) as ParseResult2<InsFeedData>
                    if (result.data?.items?.isNotEmpty() == true) {
                        InsApiConfig.reportEvent(null, "timeline_v1_success", start, null)
                    }
                }
            } else {
                val start = SystemClock.elapsedRealtime()
                InsApiConfig.eventListener?.invoke(null, "timeline_v1_first_start", null)
                // 第一次进入timeline页面
                result = L_2().x(
                    InstagramRequests.build(
                        currentUserName,
                        cookie,
                        ua
                    ),
                    ProfileTimelineParser(start, currentUserName)
                ) as ParseResult2<InsFeedData>
            }
        }
        // All four paths converge here. post_parse_success is tracked only for a non-empty item
        // list, while the callback always gets the data, which may be null or empty.
        val parsedData = result.data
        if (parsedData?.items?.isNotEmpty() == true) {
            EventTracker.track("post_parse_success", null)
        }
        callback(parsedData)
    }
}
