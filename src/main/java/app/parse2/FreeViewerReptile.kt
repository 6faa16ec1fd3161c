/*
 * Turns an Instagram post, reel, story or highlight link into InsPostData by posting form data to
 * the free-viewer.app process endpoint and mapping its JSON reply into media nodes. parseSaveFree
 * is the entry point: it routes by URL path to parseMedia, parseHighlight or parseStory, then logs
 * timing and outcome events and hands the result to ReptileParserHelper. The three parsers share
 * buildHeaders and the same request flow through HttpRequestHelper, and differ in the form's type
 * field and the reply shape they read. They block on the network call and may throw on I/O
 * failure, which parseSaveFree catches and turns into null.
 */
package app.parse2

import android.net.Uri
import android.os.SystemClock
import app.core.EventTracker
import app.instagram.InstagramUrlUtils
import events.EventBus
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileParserHelper
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import ump.parse.HttpRequestHelper
import java.io.IOException
import java.net.URL
import java.net.URLEncoder
import java.util.HashMap

object FreeViewerReptile {
    /**
     * Builds a new map on each call, so a caller that edits it affects only its own request. The
     * values match a desktop Chrome XMLHttpRequest whose origin and referer are the
     * free-viewer.app site.
     */
    fun buildHeaders(): HashMap<String, String> {
        return hashMapOf(
            "accept" to "text/html, */*; q=0.01",
            "accept-language" to " en-US,en;q=0.9",
            "cache-control" to "no-cache",
            "content-type" to "application/x-www-form-urlencoded; charset=UTF-8",
            "origin" to "https://www.free-viewer.app/",
            "pragma" to "no-cache",
            "priority" to "u=1, i",
            "referer" to "https://www.free-viewer.app/",
            "sec-ch-ua" to "\"Not)A;Brand\";v=\"99\", \"Google Chrome\";v=\"127\", \"Chromium\";v=\"127\"",
            "sec-ch-ua-mobile" to "?0",
            "sec-ch-ua-platform" to "\"macOS\"",
            "sec-fetch-dest" to "empty",
            "sec-fetch-mode" to "cors",
            "sec-fetch-site" to "same-site",
            "user-agent" to "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36",
            "x-requested-with" to "XMLHttpRequest",
            "x-valy-cache" to "true"
        )
    }

    /**
     * Returns null on a bad or unrecognized link, an empty reply, or any thrown error. runCatching
     * wraps the whole body, so exceptions from the parsers are logged as the exception event and
     * reported instead of propagating. startAt is taken first so that every timed event measures
     * from the same point.
     */
    fun parseSaveFree(url: String): InsPostData? {
        val startAt = SystemClock.elapsedRealtime()
        return runCatching {
            EventTracker.logEvent("native_reptile_start_savefree", null)
            EventBus.postEvent { "ReptileSaveFree: start" }
            var uri: Uri? = null
            try {
                uri = Uri.parse(url)
            } catch (e: Exception) {
                e.printStackTrace()
                // Because runCatching is inline, this return and the early returns below leave
                // parseSaveFree directly, skipping sendParseRequest and the success or fail event.
                return null
            }
            if (uri == null) {
                // too bad, wrong url, jump out
                return null
            }
            val path = uri.path ?: return null
            // Branch order matters: a highlight path such as /stories/highlights/123/ also
            // contains /stories/, and if it fell through to the else branch, parseStory would take
            // highlights as the user name.
            val postData = when {
                path.startsWith("/reel/") -> {
                    parseMedia(url)
                }

                path.startsWith("/p/") -> {
                    parseMedia(url)
                }

                path.startsWith("/s/") || path.startsWith("/stories/highlights/") -> {
                    val highlightId = InstagramUrlUtils.extractHighlightId(url)
                        ?: return null
                    // A null story id becomes an empty string, which makes parseHighlight return
                    // every item in the highlight.
                    val preSelectId =
                        InstagramUrlUtils.extractStoryMediaId(url, firstPartOnly = true).orEmpty()
                    parseHighlight(highlightId, preSelectId)
                }

                else -> {
                    parseStory(url)
                }
            }
            EventBus.postEvent { "ReptileSaveFree: result=$postData" }
            // Called with the result whether or not it is null, so failed parses reach the helper
            // too.
            ReptileParserHelper.sendParseRequest("ReptileSaveFree", url, postData, startAt)
            if (postData != null) {
                EventTracker.logTimedEvent("native_reptile_success_savefree", startAt, null)
            } else {
                EventTracker.logTimedEvent("native_reptile_fail_savefree", startAt, null)
            }
            postData
        }.onFailure {
            EventTracker.logTimedEvent("native_reptile_exception_savefree", startAt, null)
            EventTracker.reportException(it)
        }.getOrNull()
    }

    /**
     * Pulls the user name and optional item id from the path after /stories/. /stories/alice/314/
     * gives alice and 314, while /stories/alice and /stories/alice/ give alice and an empty id,
     * which selects every item in the reply. A path without /stories/ leaves the name null and
     * returns null before any request. A malformed link makes URL throw MalformedURLException,
     * which is an IOException.
     */
    @Throws(IOException::class)
    fun parseStory(storyUrl: String): InsPostData? {
        var userName: String? = null
        var mediaId: String? = null
        storyUrl.let {
            val uri = URL(it)
            val path = uri.path
            if (path.contains("/stories/", false)) {
                val items = path.split("/stories/")
                if (items.size > 1) {
                    items[1].split("/").let { values ->
                        when {
                            values.size == 1 -> {
                                // only user name
                                userName = values.first()
                                mediaId = ""
                            }

                            values.size >= 2 -> {
                                userName = values[0]
                                mediaId = values[1]
                            }
                        }
                    }
                }
            }
        }
        val finalUserName = userName ?: return null
        val finalMediaId = mediaId ?: return null

        val header = buildHeaders()
        // The user name is inserted as is, without URL encoding.
        val formBody = "instagram_url=${finalUserName}&type=story&resource=save"
        val postBody = formBody.toRequestBody()

        val request = HttpRequestHelper.buildRequest(
            api = "https://www.free-viewer.app/process",
            headers = header,
            body = postBody
        )
        val networkRsp = HttpRequestHelper.client.newCall(request).execute().body
        val responseStr = networkRsp?.string()
        EventBus.postEvent { "ReptileSaveFree: story response=$responseStr" }
        if (responseStr != null) {
            var jo: JSONObject? = null
            try {
                jo = JSONObject(responseStr)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            // Expects an object whose result holds a playlist array; a missing result falls
            // through to the final null.
            jo?.optJSONObject("result")?.let { result ->
                val playlist = result.optJSONArray("playlist") ?: return null
                val length = playlist.length()
                var processAll = false
                if (finalMediaId.isEmpty()) {
                    processAll = true
                }
                val postData = InsPostData().apply {
                    this.parseClient = "ReptileSaveFree"
                }
                val nodes = arrayListOf<InsPostDataNode>()
                // With an id, only the first playlist entry whose id matches is kept and the loop
                // stops. With no id, every entry becomes a node. Missing src or thumbnail fields
                // become empty strings through optString.
                for (i in 0 until length) {
                    val itemJo = playlist.optJSONObject(i)
                    val id = itemJo.optString("id")
                    if (!processAll && id != finalMediaId) {
                        continue
                    }
                    val src = itemJo.optString("src")
                    val thumb = itemJo.optString("thumbnail")
                    val isVideo = itemJo.optBoolean("is_video")
                    nodes.add(
                        InsPostDataNode().apply {
                            video = isVideo
                            mediaUrl = src
                            displayUrl = thumb
                        }
                    )
                    if (!processAll) {
                        break
                    }
                }
                // The post thumbnail is the first node's thumbnail, or null when nothing matched;
                // the empty check below then discards the result anyway.
                postData.basicInfo = InsPostBasicInfo().apply {
                    displayUrl = nodes.getOrNull(0)?.displayUrl
                }
                postData.userProfile = InsUserProfile().apply {
                    this.userName = finalUserName
                }
                if (nodes.isEmpty()) {
                    return null
                }
                postData.nodes = nodes
                // only a result with at least one media url counts
                return if (postData.nodes.orEmpty().any { !it.mediaUrl.isNullOrEmpty() }) postData else null
            }
            return null
        } else {
            return null
        }
    }

    @Throws(IOException::class)
    fun parseMedia(mediaUrl: String): InsPostData? {
        val header = buildHeaders()

        // /reel/ 需要转链
        var url: String = mediaUrl
        val uri = URL(mediaUrl)
        val path = uri.path
        if (path.contains("/reel/")) {
            val items = path.split("/reel/")
            if (items.size > 1) {
                items[1].split("/").let {
                    if (it.size == 1) {
                        // only short key
                        url =
                            "https://www.instagram.com/p/${it.first()}/"
                    }
                }
            }
        }

        val formBody = "instagram_url=${URLEncoder.encode(url, "UTF-8")}&type=media&resource=save"
        val postBody = formBody.toRequestBody()

        val request = HttpRequestHelper.buildRequest(
            api = "https://www.free-viewer.app/process",
            headers = header,
            body = postBody
        )
        val networkRsp = HttpRequestHelper.client.newCall(request).execute().body
        val responseStr = networkRsp?.string()
        EventBus.postEvent { "ReptileSaveFree: media response=$responseStr" }
        if (responseStr != null) {
            var jr: JSONArray? = null
            try {
                jr = JSONArray(responseStr)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            // Expects a JSON array. Only its first entry and that entry's first url object are
            // read, so a post with several media yields one node. A type of mp4 marks a video, and
            // the thumbnail comes from the entry's thumb field.
            return jr?.takeIf { it.length() > 0 }?.optJSONObject(0)?.let { item ->
                val imageJr = item.optJSONArray("url")
                imageJr?.takeIf { it.length() > 0 }?.optJSONObject(0)?.let { imageJo: JSONObject ->
                    val isVideo = imageJo.optString("type") == "mp4"
                    val src = imageJo.optString("url") ?: return null
                    val thumb = item.optString("thumb")
                    InsPostData().apply {
                        this.parseClient = "ReptileSaveFree"
                        this.nodes = arrayListOf(
                            InsPostDataNode().apply {
                                video = isVideo
                                this.mediaUrl = src
                                displayUrl = thumb
                            }
                        )
                    }
                }?.takeIf { data -> data.nodes.orEmpty().any { !it.mediaUrl.isNullOrEmpty() } }
            }
        } else {
            return null
        }
    }

    /**
     * Posts the trimmed highlight id with type=highlight and maps result.playlist into nodes. An
     * empty examMediaId keeps every playlist entry. Otherwise only the first entry with that id is
     * kept; for example, id 17 among 15, 16, 17 and 18 yields one node, for 17.
     */
    @Throws(IOException::class)
    fun parseHighlight(highLightId: String, examMediaId: String): InsPostData? {
        val header = buildHeaders()
        val id = highLightId.trim()
        val formBody = "instagram_url=$id&type=highlight&resource=save"
        val postBody = formBody.toRequestBody()

        val request = HttpRequestHelper.buildRequest(
            api = "https://www.free-viewer.app/process",
            headers = header,
            body = postBody
        )
        val networkRsp = HttpRequestHelper.client.newCall(request).execute().body
        val responseStr = networkRsp?.string()
        EventBus.postEvent { "ReptileSaveFree: highlight response=$responseStr" }
        if (responseStr != null) {
            var jo: JSONObject? = null
            try {
                jo = JSONObject(responseStr)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            jo?.optJSONObject("result")?.let { result ->
                val playlist = result.optJSONArray("playlist")
                playlist?.let {
                    val nodes = arrayListOf<InsPostDataNode>()
                    for (i in 0 until it.length()) {
                        val itemJo = it.optJSONObject(i)
                        val id = itemJo.optString("id")
                        if (examMediaId.isNotEmpty() && id != examMediaId) {
                            continue
                        }
                        val src = itemJo.optString("src")
                        val thumb = itemJo.optString("thumbnail")
                        val isVideo = itemJo.optBoolean("is_video")
                        nodes.add(
                            InsPostDataNode().apply {
                                video = isVideo
                                mediaUrl = src
                                displayUrl = thumb
                            }
                        )
                        if (examMediaId.isNotEmpty()) {
                            break
                        }
                    }
                    // When no entry matched, the return inside apply leaves parseHighlight with
                    // null. Unlike parseStory, no user name is set here; the profile carries only
                    // the picture from result.profile.profile_img.
                    return InsPostData().apply {
                        parseClient = "ReptileSaveFree"
                        basicInfo = InsPostBasicInfo().apply {
                            displayUrl = nodes.getOrNull(0)?.displayUrl
                        }
                        userProfile = InsUserProfile().apply {
                            profilePicUrl = result.optJSONObject("profile")?.optString("profile_img")
                        }
                        if (nodes.isEmpty()) {
                            return null
                        }
                        this.nodes = nodes
                    }
                }
            }
        } else {
            return null
        }
        // Reached when the reply has no result object or no playlist array.
        return null
    }
}
