/*
 * Pulls a post's media URLs, caption, counts and owner out of a post embed page's HTML.
 * parsePostFromHtml uses a regex to cut the JSON argument of a ServerJS handle call from the page
 * and passes it to parseSimpleEmbed. parseSimpleEmbed walks the "require" array to a
 * PolarisEmbedSimple entry and builds InsPostData from its contextJSON media object. If that gives
 * nothing, the raw page is logged through InsApiConfig. When fallback is allowed, the page is then
 * parsed as a DOM by parseBrowserPost, and the attempt and any success are reported through the
 * report listener.
 */
package app.ins.parser

import android.text.Html
import app.instagram.InstagramUrlUtils
import app.instagram.fetch.InsApiConfig
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.util.ArrayList
import java.util.regex.Pattern

object InsPostParser3 {

    /**
     * Expects each useful "require" entry to be an array whose element 0 is "PolarisEmbedSimple"
     * and whose element 3 holds objects carrying a contextJSON string. The first non-empty
     * contextJSON whose context has a media object settles the result. The method returns there,
     * even with no nodes, without trying later entries. A missing "require" key or a contextJSON
     * that is not valid JSON throws JSONException.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseSimpleEmbed(serverJs: JSONObject, checkUrl: Boolean): InsPostData? {
        val jsonArray = serverJs.getJSONArray("require")
        val pagerLength = jsonArray.length()
        for (i in 0 until pagerLength) {
            val subArray = jsonArray.optJSONArray(i)
            // Entries with three or fewer elements have no index 3, where the side array is read.
            if (subArray.length() <= 3) {
                continue
            }
            if (subArray[0] as? String == "PolarisEmbedSimple") {
                val sideArray = subArray.optJSONArray(3)
                if (sideArray.length() <= 0) {
                    continue
                }
                val subItemNum = sideArray.length()
                for (k in 0 until subItemNum) {
                    val sideObj = sideArray[k] as? JSONObject ?: continue
                    val allJson = sideObj.optString("contextJSON")
                    if (allJson.isNotEmpty()) {
                        val context = JSONObject(allJson)
                        val contextDetail = context.optJSONObject("context")
                        val media = contextDetail?.optJSONObject("media")
                        val owner = media?.optJSONObject("owner")
                        val sidecars = media?.optJSONObject("edge_sidecar_to_children")
                        val sideEdges = sidecars?.optJSONArray("edges")
                        // owner, sidecars and sideEdges above are null-safe lookups, so only a
                        // missing media object skips to the next candidate.
                        if (media == null) continue

                        // 帖子基本信息
                        val postData = InsPostData().apply {
                            parseClient = InsPostParser3::class.java.simpleName

                            val info = InsPostBasicInfo().apply {
                                // Html.fromHtml decodes HTML entities such as "&amp;" inside the
                                // URL.
                                displayUrl =
                                    Html.fromHtml(media.optString("display_url") ?: "").toString()
                                takenAtTimestampInSeconds =
                                    media.optLong("taken_at_timestamp", 0)
                                caption = media.optJSONObject("edge_media_to_caption")
                                    ?.optJSONArray("edges")
                                    ?.optJSONObject(0)
                                    ?.optJSONObject("node")
                                    ?.optString("text")
                                // A missing comment edge gives -1. If the edge is present but has
                                // no "count", optLong yields 0 instead.
                                commentCount =
                                    media.optJSONObject("edge_media_to_comment")?.optLong("count")
                                        ?: -1L
                                starCount =
                                    media.optJSONObject("edge_liked_by")?.optLong("count") ?: -1L

                            }
                            basicInfo = info

                            // 用户信息
                            val profile = InsUserProfile().apply {
                                profilePicUrl =
                                    Html.fromHtml(owner?.optString("profile_pic_url") ?: "")
                                        .toString()
                                userName = owner?.optString("username") ?: ""
                                fullName = owner?.optString("full_name") ?: ""
                                ownerId = owner?.optString("id") ?: ""
                            }
                            userProfile = profile

                            // 帖子资源列表
                            val nodes = ArrayList<InsPostDataNode>()
                            // A sidecar (multi-item post) becomes one node per edge in edge order,
                            // with no reachability check. Otherwise the media object itself
                            // becomes a single node.
                            if (sideEdges != null) {
                                for (sideEdgeRank in 0 until sideEdges.length()) {
                                    val edge = sideEdges.optJSONObject(sideEdgeRank)
                                    val item = edge.optJSONObject("node")
                                    val node = InsPostDataNode().apply {
                                        isVideo = item?.optBoolean("is_video") ?: false
                                        mediaUrl = Html.fromHtml(
                                            item?.optString("video_url")
                                                ?: ""
                                        ).toString()
                                        displayUrl = Html.fromHtml(
                                            item?.optString("display_url")
                                                ?: ""
                                        ).toString()
                                        itemId = item?.optString("id")
                                    }
                                    nodes.add(node)
                                }
                                setNodes(nodes)
                            } else {
                                val videoUrl = Html.fromHtml(media.optString("video_url") ?: "")
                                    .toString()
                                // With checkUrl set, an unreachable video URL leaves nodes empty,
                                // so the method returns null below.
                                if (!checkUrl || InstagramUrlUtils.isReachable(videoUrl)) {
                                    val node = InsPostDataNode().apply {
                                        isVideo = media.optBoolean("is_video")
                                        mediaUrl = videoUrl
                                        displayUrl =
                                            Html.fromHtml(media.optString("display_url") ?: "")
                                                .toString()
                                        itemId = media.optString("id")
                                    }
                                    nodes.add(node)
                                }
                                setNodes(nodes)
                            }
                        }
                        // Null here means the candidate produced no nodes. The outer loops are not
                        // resumed.
                        return if (postData.getNodes().isNotEmpty()) postData else null
                    }
                }
            }
        }

        return null
    }

    @JvmStatic
    fun parsePostFromHtml(
        url: String, webPageContent: String,
        allowFallback: Boolean,
        checkUrl: Boolean
    ): InsPostData? {

        // The greedy group stops at the last ");" on the same line that is followed by a word
        // character. The dot does not cross line breaks, so the payload must sit on one line.
        val pattern = Pattern.compile("new ServerJS\\(\\)\\);s\\.handle\\((.*)\\);\\b")
        val matcher = pattern.matcher(webPageContent)
        // If nothing matches, patternPayload is null and the whole method returns null without
        // trying the DOM fallback.
        val patternPayload = try {
            if (matcher.find() && matcher.groupCount() >= 1) {
                matcher.group(1)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        patternPayload?.let {
            if (patternPayload.isEmpty()) {
                return@let
            }
            // A payload that is not valid JSON throws out of this method, since only the call
            // below is wrapped.
            val jsonObj = JSONObject(patternPayload)
            // Any failure inside parseSimpleEmbed, thrown or not, ends up as null so the logging
            // and fallback steps can run.
            var result = try {
                parseSimpleEmbed(jsonObj, checkUrl)
            } catch (_: Exception) {
                null
            }
            // The raw page is logged on every JSON-path failure, whether or not fallback is
            // allowed.
            if (result == null) {
                InsApiConfig.instance.logRequest(
                    url, "NativeNoLogin1",
                    webPageContent
                )
            }
            // 没登录cookie的普通请求
            if (result == null && allowFallback) {
                InsApiConfig.reportListener?.invoke(
                    url,
                    "parse_no_login_native1_post",
                    null
                )
                // The fallback parses the whole page again as a DOM instead of using the extracted
                // JSON.
                val document = Jsoup.parse(webPageContent)
                result = parseBrowserPost(document)

                if (result != null) {
                    InsApiConfig.reportListener?.invoke(
                        url,
                        "parse_no_login_native1_post_success",
                        null
                    )
                }
            }
            if (result != null) {
                return result
            }
        }
        // Also reached when the payload is empty or both paths fail.
        return null
    }

    /**
     * Reads the embed markup by CSS class names and only builds image posts. It returns null when
     * the Embed element's data-media-type contains "Video" (case-sensitive), and also when there
     * is no EmbeddedMediaImage src. The result always has exactly one image node, with an empty
     * mediaUrl and itemId.
     */
    private fun parseBrowserPost(document: Document): InsPostData? {
        val nodeType = document.getElementsByClass("Embed")
            ?.getOrNull(0)
            ?.attr("data-media-type")
            ?: null

        // A missing Embed element or attribute is treated as an image post, not rejected.
        if (nodeType == null || !nodeType.contains("Video", ignoreCase = false)) {
            return InsPostData().apply {
                parseClient = InsPostParser3::class.java.simpleName + "_createPost"
                var nodeUrl = document.getElementsByClass("EmbeddedMediaImage")
                    ?.getOrNull(0)
                    ?.attr("src") ?: null
                // apply is inline, so this return leaves parseBrowserPost itself with null.
                if (nodeUrl.isNullOrEmpty()) {
                    return null
                }
                val nodeTitle = document.getElementsByClass("Caption")
                    ?.getOrNull(0)
                    ?.text()

                val postBasicInfo = InsPostBasicInfo().apply {
                    displayUrl = nodeUrl
                    caption = nodeTitle

                    val likes = document.getElementsByClass("SocialProof")
                        ?.getOrNull(0)
                        ?.text()
                    // Example: "1,234 likes" becomes "1234 likes", and the first digit run gives
                    // 1234. Text with no digits, or a run too long for Long (its
                    // NumberFormatException is caught), gives -1.
                    starCount = try {
                        likes?.replace(",", "")?.let { likeNumStr ->
                            val likeMatch = Pattern.compile("(\\d+)").matcher(likeNumStr)
                            if (likeMatch.find() && likeMatch.groupCount() > 0) {
                                // group(0) is the whole match, which is the same digit run as
                                // group 1 for this pattern.
                                likeMatch.group(0)?.toLong() ?: -1L
                            } else {
                                -1L
                            }
                        } ?: -1L
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        -1L
                    }
                }
                basicInfo = postBasicInfo

                val userInfo = document.getElementsByClass("UsernameText")
                    ?.getOrNull(0)
                    ?.text()
                val profileUrl = document.getElementsByClass("Avatar")
                    ?.getOrNull(0)
                    ?.getElementsByTag("img")
                    ?.getOrNull(0)
                    ?.attr("src") ?: null
                // The DOM has no separate display name here, so the same username text fills both
                // userName and fullName. ownerId stays empty.
                userProfile = InsUserProfile().apply {
                    this.profilePicUrl = profileUrl
                    userName = userInfo
                    fullName = userInfo
                    ownerId = ""
                }

                val nodes = ArrayList<InsPostDataNode>()
                // The image src doubles as the node's displayUrl. No video URL is available on
                // this path.
                InsPostDataNode().apply {
                    isVideo = false
                    mediaUrl = ""
                    displayUrl = nodeUrl
                    itemId = ""
                }.also {
                    nodes.add(it)
                }
                setNodes(nodes)
            }.takeIf { it.getNodes().isNotEmpty() }
        }
        // Reached only for embeds whose media type contains "Video".
        return null
    }
}
