package app.ins.parser

import app.soldedex.SoldeDex
import com.android.billingclient.api.L_2
import com.synerix.android.ump.ins.data.InsPostData
import events.EventBus
import feed.InsFeedData
import app.ins.model.InsFeedItem
import org.json.JSONObject
import ump.parse.HttpRequestHelper
import ump.parse.ParseResult2
import java.net.URLEncoder

/**
 * Logged-in requests for the saved posts of the signed-in account: one page of the saved feed,
 * and the detail of one saved post. Both are blocking and must run off the main thread.
 */
object InsRequests {

    /**
     * One page of the account's saved posts. [maxId] is the cursor of the page to load (null for
     * the first page); the result's data holds the posts and the next cursor (null on the last
     * page). Each entry of the saved feed wraps its post in "media"; the post is parsed like a
     * post of a user feed.
     */
    fun fetchSavedPosts(
        userUnique: String,
        myUserId: String?,
        cookie: String?,
        maxId: String?,
        ua: String?,
    ): ParseResult2<InsFeedData> {
        val url = "https://www.instagram.com/api/v1/feed/saved/posts/" +
            if (maxId.isNullOrEmpty()) "" else "?max_id=" + URLEncoder.encode(maxId, "UTF-8")
        EventBus.logEvent { "InsRequests:: fetchSavedPosts: $userUnique, user: $myUserId, url: $url" }
        val request = HttpRequestHelper.buildRequest(url, cookie, ua, hashMapOf("x-ig-app-id" to "YOUR_INSTAGRAM_APP_ID"))
        return L_2().x(request) { content: String ->
            val json = JSONObject(content)
            val entries = json.optJSONArray("items")
            val feed = InsFeedData()
            if (entries != null && entries.length() > 0) {
                val list = mutableListOf<InsFeedItem>()
                feed.items = list
                for (i in 0 until entries.length()) {
                    val entry = entries.optJSONObject(i) ?: continue
                    list.add(InsPostParser.parsePost(entry.optJSONObject("media") ?: entry, feed))
                }
            }
            val next = json.optString("next_max_id")
            feed.nextCursor = if (next.isNotEmpty()) next else null
            feed
        }
    }

    /**
     * The detail of one saved post: [postUrl] is the post's link or its short code. It is fetched
     * with the account's [cookie] like any logged-in post link (SoldeDex.startParse); null when
     * there is no cookie to send. The comments are not fetched: [withComments] is only logged.
     */
    fun fetchPostData(
        postUrl: String,
        cookie: String?,
        ua: String?,
        withComments: Boolean,
    ): ParseResult2<InsPostData>? {
        if (cookie.isNullOrEmpty()) return null
        val link = if (postUrl.startsWith("http")) postUrl else "https://www.instagram.com/p/$postUrl/"
        EventBus.logEvent { "InsRequests:: fetchPostData: $link, withComments: $withComments" }
        return SoldeDex.startParse(link, link, cookie, ua)
    }
}
