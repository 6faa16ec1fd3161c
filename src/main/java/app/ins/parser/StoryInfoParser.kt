/*
 * Fetches and parses one story or highlight item. requestStoryInfo builds a cookie-carrying GET
 * for the reels_media feed of one reel id and enqueues it on the shared OkHttp client. It then
 * blocks the calling thread on a latch until the callback finishes or ten seconds pass. The
 * callback hands the body to parseReels, which walks every reel and its items and builds post data
 * for the first item that matches the requested media id or story pk. Results come back as a
 * ParseResult whose numeric code separates success (2000) from the failure kinds.
 */
package app.ins.parser

import app.instagram.fetch.InsApiConfig.InsEventLogger
import ump.parse.HttpRequestHelper
import app.ins.http.ParseResult
import app.fb.parse.InsParseLambda
import app.soldedex.ParseErrorEvent
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

object StoryInfoParser {

    /**
     * Finds the reel item whose id matches [highlightMediaId] (or the reel's cover media)
     * or whose pk matches [storiesId], and builds its post data.
     */
    @Throws(JSONException::class)
    fun parseReels(
        storiesId: String?,
        highlightId: String?,
        highlightMediaId: String?,
        content: String,
    ): InsPostData? {
        // This stays null unless an item matches, so a missing reels_media array or no match
        // returns null.
        var insPostData: InsPostData? = null
        val reelsMedia = JSONObject(content).optJSONArray("reels_media")
        if (reelsMedia != null) {
            var i = 0
            val len = reelsMedia.length()
            while (i < len) {
                // Each reel entry must be a JSON object; any other value throws
                // ClassCastException, which requestStoryInfo catches as a parse error.
                val reelsMedia2 = reelsMedia[i] as JSONObject
                val userJson = reelsMedia2.optJSONObject("user")
                // A profile is built for every reel; without a user object its fields keep their
                // defaults.
                val insUserProfile = InsUserProfile()
                if (userJson != null) {
                    insUserProfile.setProfilePicUrl(userJson.optString("profile_pic_url"))
                    insUserProfile.setUserName(userJson.optString("username"))
                    insUserProfile.setOwnerId(userJson.optString("pk"))
                    insUserProfile.setFullName(userJson.optString("full_name"))
                    insUserProfile.setPrivate(userJson.optBoolean("is_private"))
                }
                val items = reelsMedia2.optJSONArray("items")
                // An empty highlightMediaId counts as absent and the reel's cover_media.media_id
                // is used instead; for example, highlightMediaId "" with a cover media_id of "123"
                // gives mediaId "123".
                var mediaId =
                    if (highlightMediaId == null || highlightMediaId.length <= 0) null else highlightMediaId
                if (mediaId == null) {
                    mediaId =
                        reelsMedia2.optJSONObject("cover_media")?.optString("media_id")
                }
                events.EventBus.post { "StoryInfoParser: highlightId=$highlightId, mediaId=$mediaId, storiesId=$storiesId" }
                // With neither a media id nor a story pk there is nothing to compare, so the
                // search stops for all remaining reels and null is returned.
                if (mediaId == null && storiesId == null) {
                    break
                } else if (items != null) {
                    var j = 0
                    val itemsLen = items.length()
                    while (j < itemsLen) {
                        val insPost = items[j] as JSONObject
                        // An item matches on either key; with both ids given, whichever matches
                        // first in item order wins.
                        val isTargetByMediaId =
                            mediaId != null && mediaId == insPost.optString("id")
                        val isTargetByStoriesId =
                            storiesId != null && storiesId == insPost.optString("pk")
                        // The method returns from inside both loops, so later matching items and
                        // reels are never examined.
                        if (isTargetByMediaId || isTargetByStoriesId) {
                            events.EventBus.post(InsParseLambda(insPost, 5))
                            // element starts out null and stays null unless a candidate url is
                            // found.
                            var displayUri = ObjectRef<String>()
                            // image_versions2 is tried first, and image_versions only when
                            // image_versions2 is absent.
                            val imageVersions =
                                insPost.optJSONObject("image_versions2")
                                    ?: insPost.optJSONObject("image_versions")
                            if (imageVersions != null) {
                                val candidates = imageVersions.optJSONArray("candidates")
                                // Only the first candidate's url is taken.
                                if (candidates != null && candidates.length() > 0) {
                                    displayUri.element =
                                        (candidates[0] as JSONObject).optString("url")
                                }
                            }
                            events.EventBus.post { "StoryInfoParser: displayUri=$displayUri" }
                            var videoUri: ObjectRef<String> = ObjectRef<String>()
                            // video_versions is read only for media_type 2, so only those items
                            // can become video nodes below.
                            if (insPost.optInt("media_type") == 2) {
                                val videoVersions = insPost.optJSONArray("video_versions")
                                if (videoVersions != null && videoVersions.length() > 0) {
                                    videoUri.element =
                                        (videoVersions[0] as JSONObject).optString("url")
                                }
                            }
                            events.EventBus.post { "StoryInfoParser: videoUri=${videoUri.element}" }
                            val string = insPost.optString("accessibility_caption")
                            insPostData = InsPostData()
                            val list = mutableListOf<InsPostDataNode>()
                            val insPostDataNode = InsPostDataNode()
                            val videoUrl = videoUri.element
                            // With a video url, the node is a video whose media url is that url;
                            // otherwise the image url, possibly null, serves as the media url.
                            if (videoUrl != null) {
                                insPostDataNode.setVideo(true)
                                insPostDataNode.setMediaUrl(videoUrl)
                            } else {
                                insPostDataNode.setVideo(false)
                                insPostDataNode.setMediaUrl(displayUri.element)
                            }
                            insPostDataNode.setDisplayUrl(displayUri.element)
                            // The item id is storiesId even when the match came from the media id,
                            // so it can be null in that case.
                            insPostDataNode.setItemId(storiesId)
                            list.add(insPostDataNode)
                            insPostData.setNodes(list)
                            val insPostBasicInfo = InsPostBasicInfo()
                            insPostBasicInfo.setDisplayUrl(displayUri.element)
                            insPostBasicInfo.setCaption(string)
                            insPostData.setBasicInfo(insPostBasicInfo)
                            insPostData.setUserProfile(insUserProfile)
                            insPostData.setParseClient(StoryInfoParser::class.java.simpleName)
                            events.EventBus.post(ParseErrorEvent(insPostData, 1))
                            return insPostData
                        }
                        j++
                    }
                }
                i++
            }
        }
        return insPostData
    }

    /**
     * Requests the reels media feed for a highlight (or a user's stories) and waits
     * up to ten seconds for the parsed result.
     */
    fun requestStoryInfo(
        url: String,
        userId: String?,
        storiesId: String?,
        highlightId: String?,
        highlightMediaId: String?,
        localCookie: String?,
        localUserAgent: String?,
    ): ParseResult<InsPostData>? {
        // The log text is passed as a lambda.
        events.EventBus.post {
            "StoriesP:: requestStoryInfo: url: $url, userId: $userId, storiesId: $storiesId, highlightId: $highlightId, highlightMediaId: $highlightMediaId"
        }
        val cookie = localCookie
        var userAgent: String? =
            localUserAgent
        val reelId: String
        val builder = Request.Builder()
        // highlightId takes precedence over userId as the reel id; with neither, null is returned
        // before any request is built.
        if (highlightId == null) {
            if (userId == null) {
                return null
            } else {
                reelId = userId
            }
        } else {
            reelId = highlightId
        }
        builder.get()
        var request: Request? = null
        // Without a cookie no request is built and the "cookie is null" result (3001) is returned.
        // A missing user agent is sent as an empty header.
        if (cookie != null) {
            builder.addHeader("cookie", cookie)
            if (userAgent == null) {
                userAgent = ""
            }
            builder.addHeader("user-agent", userAgent)
            builder.addHeader("x-ig-app-id", "YOUR_INSTAGRAM_APP_ID")
            builder.url("https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=" + reelId)
            request = builder.build()
        }
        // Carries a failure detail from the callback thread into the "no data" message built after
        // the wait.
        var sb = ObjectRef<String>()
        sb.element = ""
        if (request != null) {
            // Set on OkHttp's callback thread and read only after await succeeds; countDown
            // happens-before the return of await, so the read sees the write.
            val insPostDataParseResult = ObjectRef<ParseResult<InsPostData>>()
            val countDownLatch = CountDownLatch(1)
            HttpRequestHelper.client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    events.EventBus.post { "StoriesP:: requestStoryInfo onFailure: e: $e" }
                    // A network failure gets code 5553, the same code the timeout uses.
                    insPostDataParseResult.element = ParseResult(url, 5553, "call onFailure e: ${e.message}", null)
                    countDownLatch.countDown()
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body can be read only once, so it is kept for both the log and the
                    // parse.
                    val body: String? = response.body?.string()
                    events.EventBus.post {
                        "StoriesP:: requestStoryInfo: isSuccessful: ${response.isSuccessful}, reason: ${response.code}, message: ${response.message}, body: ${body?.length}"
                    }
                    // A non-success status leaves the result unset and fills sb instead, so a 404
                    // comes back as 3000 with the text "no data code: 404, message: ...".
                    if (response.isSuccessful) {
                        if (body != null) {
                            var insPostData: InsPostData?
                            try {
                                insPostData = parseReels(storiesId, highlightId, highlightMediaId, body)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                sb.element = "parse error ${e.message}"
                                insPostData = null
                            }
                            // A successful status with a null body sets no result, which later
                            // becomes 3000 "no data " followed by an empty detail.
                            if (insPostData != null) {
                                insPostDataParseResult.element = ParseResult(url, 2000, "success", insPostData)
                            } else {
                                // Either no match or a parse error brings the body here; it is
                                // recorded as a parse failure, and a 3001 result is set.
                                InsEventLogger.recordParseFailure(
                                    url,
                                    "NativeLoginStory",
                                    body,
                                )
                                insPostDataParseResult.element = ParseResult(url, 3001, "parse exception", insPostData)
                            }
                        }
                    } else {
                        sb.element = "code: ${response.code}, message: ${response.message}"
                    }
                    // Every onResponse path counts down, so the waiting thread is released at once
                    // rather than after the timeout.
                    countDownLatch.countDown()
                }
            })
            try {
                // await returns false after ten seconds; a callback that arrives later still
                // writes the holder, but that value is never read.
                return if (countDownLatch.await(10, TimeUnit.SECONDS)) {
                    insPostDataParseResult.element ?: ParseResult(url, 3000, "no data " + sb.element, null)
                } else {
                    events.EventBus.post { "StoriesP:: parseInner: ins server parse time out !" }
                    ParseResult(url, 5553, "call function timeout", null)
                }
            } catch (unused: Exception) {
                events.EventBus.post { "StoriesP:: parseInner: ins server parse  await interruption !" }
                return ParseResult(url, 3001, "await interruption", null)
            }
        } else {
            return ParseResult(url, 3001, "cookie is null", null)
        }
    }
}
