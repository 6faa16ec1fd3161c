/*
 * Fetches one Instagram post by its shortcode with a POST to the web GraphQL endpoint, then turns
 * the JSON reply into an InsPostData. loadPost builds a form body and browser-style headers from
 * values that InsApiConfig supplies, and uses fixed literals for any value that is missing. It
 * hands the request to L_2().x together with a lambda that parses the response text. A sidecar
 * post yields one node per child, and any other post yields at most one node. A missing or empty
 * result is reported to InsApiConfig and raised as an exception.
 */
package app.ins.parser

import android.text.Html
import app.instagram.InstagramUrlUtils
import app.instagram.fetch.InsApiConfig
import com.android.billingclient.api.L_2
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import htmlparser.HtmlParser
import okhttp3.FormBody
import okhttp3.Request as HttpRequest
import events.EventBus as Logger
import org.json.JSONObject
import result.ParseResult2

object InsPostLoader {
    @JvmStatic
    fun loadPost(url: String, postUrl: String, userAgent: String?): ParseResult2? {
        // Form values come from shared config, and each lookup below falls back to a literal when
        // its key is absent, so a partial config still produces a complete request.
        val parameters = InsApiConfig.instance.getFormParams()

        // With no shortcode the method skips all of this and returns null at the end without
        // making a network call.
        val mediaId = InstagramUrlUtils.extractMediaId(postUrl)
        if (!mediaId.isNullOrEmpty()) {
            // The lsd form field and the x-fb-lsd header read different config keys, so they can
            // differ even though both use the same fallback.
            val lsd = parameters["lsd"] ?: "AVoudkeaDEU"
            val formatBuilder = FormBody.Builder().apply {
                add("lsd", lsd)
                add("__hsi", parameters["__hsi"] ?: "7441406410409039200")
                add("doc_id", parameters["doc_id"] ?: "8845758582119845")
                add("fb_api_caller_class", "RelayModern")
                add("fb_api_req_friendly_name", "PolarisPostActionLoadPostQueryQuery")
                // The shortcode is inserted as-is into a JSON string, so shortcode abc gives
                // {"shortcode":"abc"}.
                add("variables", """{"shortcode":"$mediaId"}""")
            }.build()
            val request = HttpRequest.Builder().apply {
                url("https://www.instagram.com/graphql/query")
                // A null user agent sends an empty header value rather than leaving the header
                // out.
                header("user-agent", userAgent ?: "")
                header("accept", "*/*")
                header("origin", "https://www.instagram.com")
                header("priority", "u=1, i")
                header("content-type", "application/x-www-form-urlencoded")
                header("sec-fetch-mode", "cors")
                header("sec-fetch-site", "same-origin")
                header("x-asbd-id", "129477")
                header("x-fb-friendly-name", "PolarisPostActionLoadPostQueryQuery")
                header("x-ig-app-id", "<IG_APP_ID>")
                header("x-fb-lsd", parameters["x-fb-lsd"] ?: "AVoudkeaDEU")
                // OkHttp rejects header values that contain characters it does not allow, so such
                // a post URL drops only the referer instead of failing the whole request.
                runCatching {
                    header("referer", postUrl)
                }
                post(formatBuilder)
            }.build()
            // loadPost returns whatever this call yields, and the lambda turns the response text
            // into InsPostData or throws.
            return L_2().x(request) { content: String ->
                val isVideoUrl = InstagramUrlUtils.isVideoUrl(postUrl)
                val postData =
                    JSONObject(content).optJSONObject("data")?.optJSONObject("xdt_shortcode_media")
                val postDetail = if (postData != null) {
                    val matchUser = postData.optJSONObject("owner")
                    val edgeSideCar =
                        postData.optJSONObject("edge_sidecar_to_children")?.optJSONArray("edges")
                    val list = ArrayList<InsPostDataNode>()
                    val data = InsPostData().apply {
                        parseClient = InsPostLoader::class.java.simpleName
                        val basicInfo = InsPostBasicInfo()
                        basicInfo.displayUrl =
                            Html.fromHtml(postData.optString("display_url") ?: "").toString()
                        basicInfo.takenAtTimestampInSeconds =
                            postData.optLong("taken_at_timestamp", 0L)
                        basicInfo.caption =
                            postData.optJSONObject("edge_media_to_caption")?.optJSONArray("edges")
                                ?.optJSONObject(0)?.optJSONObject("node")?.optString("text")
                        // org.json returns 0 when the object exists but has no count, so -1 marks
                        // only a missing edge_media_to_comment object, and the like count below
                        // works the same way.
                        basicInfo.commentCount = postData.optJSONObject("edge_media_to_comment")
                            ?.optLong("count") ?: -1
                        basicInfo.starCount =
                            postData.optJSONObject("edge_liked_by")?.optLong("count") ?: -1
                        this.basicInfo = basicInfo

                        val picUrl = Html.fromHtml(matchUser?.optString("profile_pic_url") ?: "")
                        this.userProfile = InsUserProfile().apply {
                            this.profilePicUrl = picUrl.toString()
                            this.userName = matchUser?.optString("username") ?: ""
                            this.fullName = matchUser?.optString("full_name") ?: ""
                            this.ownerId = matchUser?.optString("id") ?: ""
                        }
                        // A sidecar keeps every child even when its URLs come out empty, so any
                        // sidecar with at least one edge produces a non-empty list.
                        if (edgeSideCar != null) {
                            for (i in 0 until edgeSideCar.length()) {
                                val item = edgeSideCar.optJSONObject(i)
                                val node = item.optJSONObject("node")
                                list.add(InsPostDataNode().apply {
                                    this.video = node?.optBoolean("is_video") ?: false
                                    this.mediaUrl =
                                        Html.fromHtml(node?.optString("video_url") ?: "").toString()
                                    this.displayUrl =
                                        Html.fromHtml(node?.optString("display_url") ?: "").toString()
                                    this.itemId = node?.optString("id")
                                })
                            }
                            this.nodes = list
                        } else {
                            // optString yields an empty string when video_url is absent, and image
                            // posts arrive here that way.
                            var mediaUrl: String? =
                                Html.fromHtml(postData.optString("video_url") ?: "").toString()
                            // Without a usable video_url, take the first BaseURL of the DASH manifest
                            if (!InstagramUrlUtils.isValidMediaUrl(mediaUrl)) {
                                // dashManifest is null only when dash_info is absent, while a
                                // missing manifest key gives an empty string that finds no BaseURL
                                // and so ends as null.
                                val dashManifest = postData.optJSONObject("dash_info")
                                    ?.optString("video_dash_manifest")
                                mediaUrl = if (dashManifest != null) {
                                    Logger.instance.debug { "video_dash_manifest: $dashManifest" }
                                    val baseUrls = HtmlParser.parse(dashManifest).select("BaseURL")
                                    if (baseUrls.size > 0) {
                                        Html.fromHtml(baseUrls[0].text()).toString()
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                            // Any post whose address is not a video gets its node, but a video
                            // address needs a media URL: when both video_url and the manifest are
                            // unusable, the list stays empty and the post counts as a failure.
                            if (!isVideoUrl || !mediaUrl.isNullOrEmpty()) {
                                list.add(InsPostDataNode().apply {
                                    this.video = postData.optBoolean("is_video")
                                    this.mediaUrl = mediaUrl
                                    this.displayUrl =
                                        Html.fromHtml(postData.optString("display_url") ?: "").toString()
                                    this.itemId = postData.optString("id")
                                })
                            }
                            this.nodes = list
                        }
                    }
                    // An empty node list counts as no result, the same as missing post data.
                    if (list.isEmpty()) null else data
                } else {
                    null
                }
                if (postDetail == null) {
                    // The request url, a fixed tag and the raw body are passed on before throwing,
                    // so the caller sees only the exception.
                    InsApiConfig.instance.reportParseFailure(url, "NativeNoLogin3", content)
                    throw IllegalStateException("data is null")
                }
                postDetail
            }
        }
        return null
    }
}
