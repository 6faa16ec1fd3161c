/*
 * Resolves a post link through the zagtechnology isg-dl endpoint into one media node.
 * parseZagTechnology wraps requestZagMedia with start, success, fail and exception events, all
 * timed from one startAt. It passes the result to ReptileParserHelper even when that result is
 * null. requestZagMedia may throw on network or JSON errors, and the wrapper turns those into a
 * null result.
 */
package app.parse2

import android.os.SystemClock
import app.core.EventTracker
import events.EventBus
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileParserHelper
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import ump.parse.HttpRequestHelper
import java.io.IOException

object ZagTechnologyReptile {

    /**
     * Returns null on a failed or empty parse and on any exception; the exception is also
     * reported.
     */
    fun parseZagTechnology(url: String): InsPostData? {
        val startAt = SystemClock.elapsedRealtime()
        return runCatching {
            EventTracker.logEvent("native_reptile_start_zagtechnology", null)
            EventBus.postEvent { "ReptileZagTechnology: start" }
            val insPostData = requestZagMedia(url)
            EventBus.postEvent { "ReptileZagTechnology: result=$insPostData" }
            ReptileParserHelper.sendParseRequest("ReptileZagTechnology", url, insPostData, startAt)
            if (insPostData != null) {
                EventTracker.logTimedEvent("native_reptile_success_zagtechnology", startAt, null)
            } else {
                EventTracker.logTimedEvent("native_reptile_fail_zagtechnology", startAt, null)
            }
            insPostData
        }.onFailure {
            EventTracker.logTimedEvent("native_reptile_exception_zagtechnology", startAt, null)
            EventTracker.reportException(it)
        }.getOrNull()
    }

    @Throws(IOException::class, JSONException::class)
    fun requestZagMedia(queryUrl: String): InsPostData? {
        val header = hashMapOf(
            "content-type" to "application/json"
        )

        val json = JSONObject()
        json.put("url", queryUrl)
        val formBody = json.toString()
        val postBody = formBody.toRequestBody()

        val request = HttpRequestHelper.buildRequest(
            api = "https://instaapi.zagtechnology.com/isg-dl/index.php",
            headers = header,
            body = postBody
        )
        val networkRsp = HttpRequestHelper.client.newCall(request).execute().body
        val responseStr = networkRsp?.string()
        EventBus.postEvent { "ReptileZagTechnology: response=$responseStr" }
        if (responseStr != null) {
            val rsp = try {
                JSONObject(responseStr)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            // A reply counts only when success is true and a links object is present. thumbnailUrl
            // is read from the top level, not from links.
            if (!rsp.optBoolean("success")) {
                return null
            } else {
                val links = rsp.optJSONObject("links") ?: return null
                val insPostData = InsPostData()
                insPostData.parseClient = "ReptileZagTechnology"
                // thumb
                val thumbnailUrl = rsp.optString("thumbnailUrl")
                // hq url
                val hdUrl = links.optString("hd_url")
                // Video is judged by .mp4? in hd_url, so a URL like .../v.mp4?e=1 counts as video,
                // while one ending in .mp4 with no query does not.
                val isVideo = hdUrl.contains(".mp4?")
                insPostData.nodes = arrayListOf(
                    InsPostDataNode().apply {
                        video = isVideo
                        mediaUrl = hdUrl
                        displayUrl = thumbnailUrl
                    }
                )
                // only a result with at least one media url counts
                return if (insPostData.nodes.orEmpty().any { !it.mediaUrl.isNullOrEmpty() }) insPostData else null
            }
        } else {
            return null
        }
    }
}
