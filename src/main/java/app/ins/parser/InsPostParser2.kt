/*
 * Turns the text of a GraphQL post reply into an InsPostData, as a function object usable wherever
 * a (String) -> InsPostData is expected. postUrl decides whether a media URL is required, and
 * sourceUrl is used only when reporting a failure. A sidecar post becomes one node per child. Any
 * other post becomes one node whose media URL comes from video_url or, failing that, from the DASH
 * manifest. When there is no post data or no node, the body is reported to InsApiConfig and an
 * IllegalStateException is thrown, so invoke never returns null.
 */
package app.ins.parser

import android.text.Html
import app.instagram.InstagramUrlUtils
import app.instagram.fetch.InsApiConfig
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import htmlparser.HtmlParser
import events.EventBus as Logger
import org.json.JSONObject

class InsPostParser2(private val postUrl: String, private val sourceUrl: String) :
    Function1<String, InsPostData> {
    override fun invoke(content: String): InsPostData {
        // This decides whether a post without any media URL still gets a node further down.
        val isVideoUrl = InstagramUrlUtils.isVideoUrl(postUrl)
        val postData = JSONObject(content).optJSONObject("data")?.optJSONObject("xdt_shortcode_media")
        val postDetail = if (postData != null) {
            val matchUser = postData.optJSONObject("owner")
            val edgeSideCar = postData.optJSONObject("edge_sidecar_to_children")?.optJSONArray("edges")
            val list = ArrayList<InsPostDataNode>()
            val data = InsPostData().apply {
                parseClient = InsPostParser::class.java.simpleName
                val basicInfo = InsPostBasicInfo()
                basicInfo.displayUrl =
                    Html.fromHtml(postData.optString("display_url") ?: "").toString()
                basicInfo.takenAtTimestampInSeconds =
                    postData.optLong("taken_at_timestamp", 0L)
                // The caption is the text of the first caption edge, and it stays null if any
                // level of that path is missing.
                basicInfo.caption =
                    postData.optJSONObject("edge_media_to_caption")?.optJSONArray("edges")
                        ?.optJSONObject(0)?.optJSONObject("node")?.optString("text")
                // A missing count object gives -1, while a present object without count gives 0
                // from org.json.
                basicInfo.commentCount = postData.optJSONObject("edge_media_to_comment")
                    ?.optLong("count") ?: -1
                basicInfo.starCount = postData.optJSONObject("edge_liked_by")?.optLong("count") ?: -1
                this.basicInfo = basicInfo

                val picUrl = Html.fromHtml(matchUser?.optString("profile_pic_url") ?: "")
                this.userProfile = InsUserProfile().apply {
                    this.profilePicUrl = picUrl.toString()
                    this.userName = matchUser?.optString("username") ?: ""
                    this.fullName = matchUser?.optString("full_name") ?: ""
                    this.ownerId = matchUser?.optString("id") ?: ""
                }
                // Children are added in array order, and their URLs are not checked.
                if (edgeSideCar != null) {
                    for (i in 0 until edgeSideCar.length()) {
                        val item = edgeSideCar.optJSONObject(i)
                        val node = item.optJSONObject("node")
                        list.add(InsPostDataNode().apply {
                            this.video = node?.optBoolean("is_video") ?: false
                            this.mediaUrl = Html.fromHtml(node?.optString("video_url") ?: "").toString()
                            this.displayUrl =
                                Html.fromHtml(node?.optString("display_url") ?: "").toString()
                            this.itemId = node?.optString("id")
                        })
                    }
                    this.nodes = list
                } else {
                    // Html.fromHtml unescapes entities such as &amp; that may appear inside the
                    // URL.
                    var mediaUrl: String? = Html.fromHtml(postData.optString("video_url") ?: "").toString()
                    // Without a usable video_url, take the first BaseURL of the DASH manifest
                    if (!InstagramUrlUtils.isValidMediaUrl(mediaUrl)) {
                        // Only a missing dash_info yields null here, and a missing manifest key
                        // gives an empty string that finds no BaseURL.
                        val dashManifest =
                            postData.optJSONObject("dash_info")?.optString("video_dash_manifest")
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
                    // For example, a video link whose reply has neither video_url nor a manifest
                    // BaseURL leaves mediaUrl null, so no node is added and the empty list becomes
                    // a failure, while an image link still adds its node without a media URL.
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
            // An empty node list is treated the same as missing post data.
            if (list.isEmpty()) null else data
        } else {
            null
        }
        if (postDetail == null) {
            // sourceUrl, a fixed tag and the raw body go to InsApiConfig before the exception
            // leaves invoke.
            InsApiConfig.instance.reportParseFailure(sourceUrl, "NativeNoLogin2", content)
            throw IllegalStateException("data is null")
        }

        return postDetail

    }
}
