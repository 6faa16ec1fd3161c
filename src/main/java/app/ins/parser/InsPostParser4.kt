/*
 * Extracts one post's media, caption and owner from a fetched page and turns it into an
 * InsPostData. parsePostFromHtml pulls the JSON from the page's _sharedData and
 * __additionalDataLoaded script calls. It tries several post objects in a fixed order, handing
 * GraphQL "shortcode_media" objects to parsePostData and "items" entries to InsPostJsonParser.
 * When no JSON source yields a post, it can scrape the embed markup with Jsoup. If that also
 * fails, it inspects the page data to choose which InsParseException code to throw.
 */
package app.ins.parser

import parser.InsPostJsonParser
import android.text.Html
import app.instagram.fetch.InsApiConfig
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import com.synerix.android.ump.ins.parser.InsParseException
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Stateless holder, so both entry points can be called from any thread without setup, and each
 * call builds fresh result objects.
 */
object InsPostParser4 {

    /**
     * Builds post data from a GraphQL "shortcode_media" post object, including its
     * owner profile and either its sidecar children or the post itself as a single node.
     */
    @JvmStatic
    fun parsePostData(post: JSONObject): InsPostData? {
        val owner = post.optJSONObject("owner")
        val sidecar = post.optJSONObject("edge_sidecar_to_children")
        val childNodes = sidecar?.optJSONArray("edges")
        val postData = InsPostData()

        val basicInfo = InsPostBasicInfo().also {
            // Html.fromHtml decodes HTML entities such as "&amp;" in the URL.
            it.displayUrl = Html.fromHtml(post.optString("display_url") ?: "").toString()
            // optLong yields 0 when the key is missing or not numeric, so 0 means an unknown time.
            it.takenAtTimestampInSeconds = post.optLong("taken_at_timestamp", 0)
            // Only the first caption edge is read; an absent edge list leaves caption null.
            it.caption = post.optJSONObject("edge_media_to_caption")
                ?.optJSONArray("edges")
                ?.optJSONObject(0)
                ?.optJSONObject("node")
                ?.optString("text")
        }
        postData.basicInfo = basicInfo

        val profile = InsUserProfile().also {
            it.profilePicUrl = Html.fromHtml(owner?.optString("profile_pic_url") ?: "").toString()
            it.userName = owner?.optString("username") ?: ""
            it.fullName = owner?.optString("full_name") ?: ""
            // A missing owner object gives empty strings for every profile field rather than
            // nulls.
            it.ownerId = owner?.optString("id") ?: ""
        }
        postData.userProfile = profile

        val nodes = arrayListOf<InsPostDataNode>()
        if (childNodes != null) {
            // An empty edges array gives the range 0..-1, which runs no iterations, so nodes stays
            // empty and the method returns null below.
            for (i in 0..childNodes.length() - 1) {
                val child = childNodes.optJSONObject(i)
                val node = child.optJSONObject("node")
                nodes += InsPostDataNode().also {
                    // In a sidecar each child carries its own video flag and URLs; mediaType is
                    // not inherited from the parent post.
                    it.isVideo = node?.optBoolean("is_video") ?: false
                    it.mediaUrl = Html.fromHtml(node?.optString("video_url") ?: "").toString()
                    it.displayUrl =
                        Html.fromHtml(node?.optString("display_url") ?: "").toString()
                    it.itemId = node?.optString("id")
                }
            }
            postData.nodes = nodes
        } else {
            // A post without edge_sidecar_to_children is treated as a single item built from the
            // post's own fields.
            nodes += InsPostDataNode().also {
                it.isVideo = post.optBoolean("is_video")
                it.mediaUrl = Html.fromHtml(post.optString("video_url") ?: "").toString()
                it.displayUrl = Html.fromHtml(post.optString("display_url") ?: "").toString()
                it.itemId = post.optString("id")
            }
            postData.nodes = nodes
        }
        if (nodes.isEmpty()) {
            return null
        }

        return postData
    }

    /**
     * Parses a post page's HTML, tries each embedded JSON source in priority order, and either
     * returns a post or throws InsParseException. allowHtmlFallback enables the Jsoup embed
     * scraping, and that scraping also requires the cache setting to be on.
     */
    @JvmStatic
    fun parsePostFromHtml(
        pageUrl: String,
        webPageContent: String,
        allowHtmlFallback: Boolean
    ): InsPostData? {
        var sharedDataObject: JSONObject? = null
        var sharedData: String? = null

        try {
            // "." does not match line breaks and (.*) is greedy, so the capture runs to the last
            // ';' on the same line; for `window._sharedData = {"a":1};</script>` it gives
            // `{"a":1}`.
            val sharedDataPattern = Pattern.compile("window._sharedData = (.*);")
            val sharedDataMatcher = sharedDataPattern.matcher(webPageContent)
            if (sharedDataMatcher.find() && sharedDataMatcher.groupCount() >= 1) {
                sharedData = sharedDataMatcher.group(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (sharedData != null) {
            // A matched but malformed _sharedData payload is treated as missing shared data.
            try {
                sharedDataObject = JSONObject(sharedData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Pages with no parsable _sharedData stop here with code 3301, before any additional data
        // or HTML fallback is tried.
        if (sharedDataObject == null) {
            if (webPageContent.contains("not-logged-in")) {
                throw (InsParseException(3301))
            }

            throw (InsParseException(3301))
        }

        val entryData = sharedDataObject.optJSONObject("entry_data")
        val postPage = entryData?.optJSONArray("PostPage")
            ?.optJSONObject(0)
        val graphQLObject = postPage?.optJSONObject("graphql")

        var additionalData: String? = null
        try {
            // The lazy first pass skips the first argument up to its first comma and stops the
            // JSON at the first ");". For `{"t":"x);"}` that cuts the JSON at `{"t":"x`, and the
            // parse fails.
            val pattern = Pattern.compile("window.__additionalDataLoaded\\(.*?,(.*?)\\);")
            val matcher = pattern.matcher(webPageContent)
            if (matcher.find() && matcher.groupCount() >= 1) {
                additionalData = matcher.group(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var additionalObject: JSONObject? = null
        if (additionalData != null) {
            try {
                additionalObject = JSONObject(additionalData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (additionalObject == null) {
            additionalData = null
            try {
                // The greedy retry runs to the last ");" on the line, so the example above yields
                // the whole `{"t":"x);"}`.
                val pattern = Pattern.compile("window.__additionalDataLoaded\\([^,]*,(.*)\\);")
                val matcher = pattern.matcher(webPageContent)
                if (matcher.find() && matcher.groupCount() >= 1) {
                    additionalData = matcher.group(1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (additionalData != null) {
                try {
                    additionalObject = JSONObject(additionalData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        var additionalPost: JSONObject? = null
        try {
            if (additionalObject != null) {
                additionalPost = additionalObject.optJSONObject("shortcode_media")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Priority: shortcode_media from the additional data, then from the _sharedData PostPage
        // graphql.
        if (additionalPost == null) {
            additionalPost = graphQLObject?.optJSONObject("shortcode_media")
        }

        var instagramPostData: InsPostData? = null

        if (additionalPost != null) {
            instagramPostData = parsePostData(additionalPost)
        } else {
            // Only when neither shortcode_media exists is the first PostPage "items" entry used,
            // and it is parsed by the other parser.
            instagramPostData = postPage?.optJSONArray("items")
                ?.optJSONObject(0)
                ?.let { InsPostJsonParser.parseInstagramPost(it) }
        }

        // Second pass over the additional data, used when the first pass produced nothing. It
        // tries that object's graphql.shortcode_media first, then items[0].
        if (instagramPostData == null && additionalObject != null) {
            additionalPost = null
            val additionalGraphql = additionalObject.optJSONObject("graphql")
            if (additionalGraphql != null) {
                additionalPost = additionalGraphql.optJSONObject("shortcode_media")
            }

            if (additionalPost != null) {
                instagramPostData = parsePostData(additionalPost)
            } else {
                val items = additionalObject.optJSONArray("items")
                if (items != null) {
                    val item = items.optJSONObject(0)
                    if (item != null) {
                        instagramPostData = InsPostJsonParser.parseInstagramPost(item)

                    }
                }
            }
        }

        // The embed scrape runs only when every JSON source failed, the caller allowed it, and
        // caching is enabled in InsApiConfig.
        if (instagramPostData == null && allowHtmlFallback && InsApiConfig.instance.isCacheEnabled()) {
            val doc: Document = Jsoup.parse(webPageContent)
            val typeElement: Element? = doc.getElementsByClass("Embed")
                .getOrNull(0)
            val mediaType: String? = typeElement?.attr("data-media-type")?.toString()

            // Jsoup's attr returns "" for a missing attribute, so mediaType is null only when no
            // "Embed" element exists; both cases go down the image path.
            if (mediaType == null || !mediaType.contains("Video")) {
                val imageElement: Node? = doc.getElementsByClass("EmbeddedMediaImage")
                    .getOrNull(0)
                val imageUrl: String? = imageElement?.attr("src")?.toString()
                // Without an image src there is nothing to return, and the result stays null.
                if (!imageUrl.isNullOrEmpty()) {
                    val captionElement: Element? = doc.getElementsByClass("Caption")
                        .getOrNull(0)
                    val postData = InsPostData()

                    postData.basicInfo = InsPostBasicInfo().also {
                        it.setDisplayUrl(imageUrl)
                        it.setCaption(captionElement?.text())
                    }

                    postData.userProfile = InsUserProfile().also {
                        val userNameElement: Element? = doc.getElementsByClass("UsernameText")
                            .getOrNull(0)
                        val userName = userNameElement?.text()
                        val profilePicElement: Node? = doc.getElementsByClass("Avatar")
                            .getOrNull(0)
                            ?.getElementsByTag("img")
                            ?.getOrNull(0)


                        it.setProfilePicUrl(profilePicElement?.attr("src")?.toString())
                        it.setUserName(userName)
                        // The embed markup offers only the username, so it fills both name fields,
                        // and the owner id is left empty.
                        it.setFullName(userName)
                        it.setOwnerId("")
                    }

                    val nodes = arrayListOf<InsPostDataNode>()
                    nodes += InsPostDataNode().also {
                        // HTML mode ,can't support video download
                        it.isVideo = false
                        it.setDisplayUrl(imageUrl)
                        it.setMediaUrl("")
                        it.setItemId("")
                    }
                    postData.nodes = nodes

                    if (nodes.isEmpty()) {
                        instagramPostData = null
                    } else {
                        instagramPostData = postData
                    }
                } else {
                    instagramPostData = null
                }
            } else {
                instagramPostData = null
            }
        }


        // Failure codes follow a fixed order of checks: the not-logged-in marker (1101), then a
        // Challenge page (1102), then a private profile user (2201), then a restricted gated page
        // (2202), then a private user in the additional data (2201), and otherwise 3302.
        if (instagramPostData == null) {

            if (webPageContent.contains("not-logged-in")) {
                throw InsParseException(1101)
            }

            if (entryData?.optJSONArray("Challenge") != null) {
                throw InsParseException(1102)
            }

            val profileUser =
                entryData?.optJSONArray("ProfilePage")?.optJSONObject(0)?.optJSONObject("graphql")
                    ?.optJSONObject("user")
            if (profileUser != null && profileUser.optBoolean("is_private")) {
                throw InsParseException(2201)
            }

            // The title must be present and contain "Restricted"; a missing title gives null,
            // which fails the == true test.
            if (entryData?.optJSONArray("HttpGatedContentPage")?.optJSONObject(0)
                    ?.optString("title")?.contains("Restricted") == true
            ) {
                throw InsParseException(2202)
            }

            val additionalUser = additionalObject?.optJSONObject("graphql")?.optJSONObject("user")
            if (additionalUser != null && additionalUser.optBoolean("is_private")) {
                throw InsParseException(2201)
            }

            throw InsParseException(3302)
        }

        return instagramPostData
    }
}
