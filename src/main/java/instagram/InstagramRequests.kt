/*
 * Builds OkHttp requests for Instagram web endpoints: a profile-info GET by user name, built by
 * HttpRequestHelper from two entry points, and a form-encoded POST to an activity-center endpoint
 * listing the signed-in user's likes. The likes request carries caller-supplied session values
 * (hsi, fb_dtsg, jazoest, params), a per-call timestamp in seconds and fixed browser hint headers.
 * The profile requests leave header building to HttpRequestHelper, adding only one extra header.
 */
package instagram

import ump.parse.HttpRequestHelper
import events.EventBus
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.ConcurrentHashMap

object InstagramRequests {
    /**
     * A thread-safe map that nothing in this object reads or writes.
     */
    val cache = ConcurrentHashMap<String, String>()

    /**
     * Created on first read through JsonMediaTypeProvider; holds null if the type string fails to
     * parse.
     */
    val jsonMediaType: Lazy<MediaType?> = lazy(JsonMediaTypeProvider)

    /**
     * 获取用户信息请求
     */
    fun buildUserProfileRequest(
        userName: String,
        userAgent: String,
        cookie: String,
    ): Request {
        // userName goes into the query exactly as given, with no URL encoding.
        val url = "https://i.instagram.com/api/v1/users/web_profile_info/?username=${userName}"
        val additionalHeaders = hashMapOf("x-ig-app-id" to "YOUR_IG_APP_ID")
        EventBus.logEvent { "InsTimeline:: getUserInfoRequest: url: $url" }
        return HttpRequestHelper.buildRequest(url, userAgent, cookie, additionalHeaders)
    }

    /**
     * 获取点赞记录请求
     */
    fun buildLikesRequest(
        userAgent: String,
        cookie: String,
        hsi: String,
        fb_dtsg: String,
        jazoest: String,
        params: String,
    ): Request {
        val timestamp = System.currentTimeMillis()
        // Seconds since the epoch, e.g. 1700000000123 ms gives __spin_t 1700000000.
        val spinT = timestamp / 1000
        // Caller values are concatenated verbatim, so hsi, fb_dtsg, jazoest and params must
        // already be form-encoded; apart from them only __spin_t changes between calls.
        val body = "__d=www&" +
            "__user=0&" +
            "__a=1&" +
            "__req=p&" +
            "__hs=19908.HYP%3Ainstagram_web_pkg.2.1..0.1&" +
            "dpr=2&" +
            "__ccg=UNKNOWN&" +
            "__rev=1014672882&" +
            "__s=d13ak1%3Ahxi3tp%3Axj9m3k&" +
            "__hsi=$hsi&" +
            "__comet_req=7&" +
            "fb_dtsg=$fb_dtsg&" +
            "jazoest=$jazoest&" +
            "lsd=Wi_u-11v4FsL_m0lSNpPw2&" +
            "__spin_r=1014672882&" +
            "__spin_b=trunk&" +
            "__spin_t=${spinT}" +
            "&params=$params"
        // The charset in this media type makes toRequestBody encode the body as UTF-8.
        val formMediaType = "application/x-www-form-urlencoded;charset=UTF-8".toMediaType()
        val requestBody = body.toRequestBody(formMediaType)

        val builder = Request.Builder()
        builder.header("accept", "*/*")
        builder.header("content-type", "application/x-www-form-urlencoded;charset=UTF-8")
        builder.header("accept-language", "en;q=0.9")
        builder.header("cookie", cookie)
        builder.header("origin", "https://www.instagram.com")
        builder.header("priority", "u=1, i")
        builder.header("referer", "https://www.instagram.com/your_activity/interactions/likes")
        builder.header("sec-ch-prefers-color-scheme", "dark")
        builder.header(
            "sec-ch-ua",
            "\"Google Chrome\";v=\"125\", \"Chromium\";v=\"125\", \"Not.A/Brand\";v=\"24\""
        )
        builder.header(
            "sec-ch-ua-full-version-list",
            "\"Google Chrome\";v=\"125.0.6422.141\", \"Chromium\";v=\"125.0.6422.141\", \"Not.A/Brand\";v=\"24.0.0.0\""
        )
        builder.header("sec-ch-ua-mobile", "?1")
        builder.header("sec-ch-ua-platform", "\"Android\"")
        builder.header("sec-fetch-dest", "empty")
        builder.header("sec-fetch-mode", "cors")
        builder.header("sec-fetch-site", "same-origin")
        builder.header("user-agent", userAgent)
        builder.url("https://www.instagram.com/async/wbloks/fetch/?appid=com.instagram.privacy.activity_center.liked_next&type=action&__bkv=213e4f338be29ab2c08f8071c4feb979c6b2fe37d4124f56e5c4b00e51a21aaf")
        builder.post(requestBody)
        return builder.build()
    }

    /**
     * The first page of a profile's timeline (v1): the web profile info of [userName]. A null
     * cookie or user agent leaves that header out.
     */
    fun build(userName: String, cookie: String?, userAgent: String?): Request {
        val url = "https://i.instagram.com/api/v1/users/web_profile_info/?username=${userName}"
        val additionalHeaders = hashMapOf("x-ig-app-id" to "YOUR_IG_APP_ID")
        return HttpRequestHelper.buildRequest(url, cookie, userAgent, additionalHeaders)
    }
}
