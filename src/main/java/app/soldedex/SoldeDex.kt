/*
 * Turns an Instagram post or reel URL into post data. startParse pulls the shortcode out of the
 * URL and converts it to a numeric media id. Given a cookie, it sends a GET for that id's info on
 * the shared OkHttp client, then blocks the calling thread for up to ten seconds on a latch that
 * ReelPostCallback releases. Every path returns a ParseResult2 and posts progress messages to
 * EventBus.dispatcher.
 */
package app.soldedex

import okhttp3.Request
import app.fb.parse.InsParseLambda
import com.synerix.android.ump.ins.data.InsPostData
import quaneza.parser.ParseWebPageLog
import kotlin.jvm.internal.Ref
import ump.parse.HttpRequestHelper
import ump.parse.ParseResult2
import events.EventBus
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object SoldeDex {

    /** The object itself, for Java callers that read SoldeDex.instance. */
    @JvmField
    val instance: SoldeDex = this

    /**
     * Whether a parse stage succeeded: a result with code 2000. A null result is a failure.
     */
    fun isSuccessResponse(result: ParseResult2<*>?): Boolean {
        return result != null && result.code == 2000
    }

    /**
     * A result for the log: its code and message, or "null".
     */
    fun describeResponse(result: ParseResult2<*>?): String {
        return if (result == null) "null" else "code=" + result.code + ", msg=" + result.msg
    }

    @JvmStatic
    fun startParse(
        url: String,
        cleanUrl: String,
        cookie: String?,
        userAgent: String?
    ): ParseResult2<InsPostData>? {
        var mediaId: String? = null
        val shortcode: String?
        var normalizedUrl = if (!cleanUrl.contains("/?")) cleanUrl.replace("?", "/?") else cleanUrl
        // The lookbehind needs /reel/, /p/ or /tv/, and the lookahead needs a following slash.
        // Because .* is greedy, the match runs to the last slash after the prefix. group(0) is
        // that whole match, used as the shortcode.
        val matcher = Pattern.compile("(?<=/reel/|/p/|/tv/)(.*)(?=/\\??)")
            .matcher(normalizedUrl)
        if (matcher.find() && matcher.groupCount() > 0) {
            shortcode = matcher.group(0)
            val mediaIdValue = Ref.LongRef()
            val dispatcher = EventBus.dispatcher
            dispatcher.post(SoldeDexLogMessage(shortcode, 0))
            val alphabet =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"
            if (shortcode != null) {
                // reads the shortcode as a base-64 number to get the numeric media id
                for (char in shortcode) {
                    // Each character adds one base-64 digit; for example, shortcode BA gives
                    // 1*64+0 = 64. Long arithmetic wraps without error if the value overflows.
                    mediaIdValue.element = mediaIdValue.element * 64 + alphabet.indexOf(char)
                }
                dispatcher.post(InsParseLambda(mediaIdValue, 1))
            }
            mediaId = mediaIdValue.element.toString()
        } else mediaId = null
        if (mediaId != null) {
            val dispatcher2 = EventBus.dispatcher
            dispatcher2.post(ParseWebPageLog(1, mediaId, url))
            val builder = Request.Builder()
            builder.get()
            val request: Request?
            if (cookie != null) {
                builder.header("cookie", cookie)
                builder.header("user-agent", userAgent ?: "")
                builder.header("x-ig-app-id", "<IG_APP_ID>")
                val url = "https://i.instagram.com/api/v1/media/$mediaId/info/"
                builder.url(url)
                request = builder.build()
            } else request = null
            val errorHolder = Ref.ObjectRef<String>()
            errorHolder.element = ""
            if (request != null) {
                val result = Ref.ObjectRef<ParseResult2<InsPostData>?>()
                val latch = CountDownLatch(1)
                HttpRequestHelper.client
                    .newCall(request)
                    .enqueue(ReelPostCallback(latch, result, url, errorHolder))
                try {
                    // If the latch opens in time, this returns the callback's result, or 3000 with
                    // errorHolder appended when the callback stored none. If ten seconds pass
                    // first, it returns 5553.
                    return if (latch.await(10, TimeUnit.SECONDS)) (result.element
                        ?: ParseResult2(
                            url,
                            3000,
                            "no data " + errorHolder.element,
                            null
                        ))
                    else {
                        dispatcher2.post(InsTimeoutLog())
                        ParseResult2(url, 5553, "call function timeout", null)
                    }
                } catch (e: Exception) {
                    dispatcher2.post(InsInterruptLog())
                    return ParseResult2(url, 3001, "await interruption", null)
                }
            }
            return ParseResult2(url, 3001, "cookie is null", null)
        }
        val dispatcher3 = EventBus.dispatcher
        dispatcher3.post(MediaIdNullLog())
        return ParseResult2(url, 3000, "mediaId is null", null)
    }
}
