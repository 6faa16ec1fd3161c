/*
 * Turns the HTML of a share page into an FBParseResult holding media sets and author details.
 * parseShareLink is the entry point. It cuts a JSON payload out of a `data-sjs` script tag with a
 * regex and hands it to parseWebContent, which chooses a branch by the shape of the result data.
 * parseWebContent calls parseVideoInfo for video nodes and parseUserInfo for author data.
 * parseVideoInfo takes direct SD/HD URLs and then walks a DASH manifest with a pull parser,
 * keeping Representations whose codec is in ParserConfig's list. Failures surface as
 * BaseParseException with numeric codes, which parseShareLink rewraps with the URL class from
 * FbParser.classifyUrl.
 */
package app.instagram.parser

import android.os.Build
import androidx.core.os.bundleOf
import app.fb.parse.FBParseResult
import app.fb.parse.MediaData
import app.fb.parse.MediaSet
import app.fb.parse.MediaType
import app.fb.parse.UserInfo
import app.instagram.parser.FirstMatchPath as JsonPath
import com.synerix.android.ump.base.exception.BaseParseException
import java.io.StringReader
import java.time.Duration
import net.minidev.json.JSONArray
import net.minidev.json.JSONValue
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import parser.FbParser
import parser.ParserConfig
import util.DurationUtils

/**
 * Facebook 分享页面解析封装类
 *
 * - 从分享链接的 HTML 页面中提取 `data-sjs` 脚本中携带的业务 JSON 数据
 * - 将 JSON 中的「贴子、视频、图片、作者信息」等内容解析为 [FBParseResult]
 */
object SharePageParser {

    /**
     * 匹配「视频 / 图片」详情页脚本变量。
     *
     * 通常形式类似：
     * `<script type="application/json" data-sjs>{...}</script>`，
     * 其中包含 `"define":` 以及 `__typename":"Video"` / `__typename":"Photo"`。
     */
    private val videoPagePattern by lazy {
        """<script\s+type="application/json"[^>]*data-sjs.*?>\s*(\{.*?"define":.*?"__typename":"(?:Video|Photo)".*?\})\s*?</script>""".toRegex()
    }

    /**
     * 匹配包含 `"result":{"data":{"video"` 结构的详情页脚本。
     */
    private val videoPagePattern2 by lazy {
        """<script\s+type="application/json"[^>]*?data-sjs.*?>\s*(\{[^<]*?"result":\{"data":\{"video".*?\})\s*?</script>""".toRegex()
    }

    /**
     * 匹配用户信息页脚本（User 节点），用于解析作者名称、头像、主页链接等。
     */
    private val userPagePattern by lazy {
        """<script\s+type="application/json"[^>]*data-sjs.*?>\s*(\{[^<]*?"__typename":"User".*?"profile_picture".*?\})\s*?</script>""".toRegex()
    }

    /**
     * XML 解析器工厂，用于解析 DASH MPD 中的 `Representation` 信息。
     */
    private val xmlParserFactory by lazy {
        XmlPullParserFactory.newInstance().apply {
            // With namespace awareness on, parser.name yields the local element name, so the
            // "Representation", "BaseURL" and "Period" checks in parseVideoInfo match even when
            // the manifest prefixes its elements.
            this.isNamespaceAware = true
        }
    }

    /**
     * 从分享页 HTML 中提取「用户信息」为 JSON 字符串。
     *
     * 适用于页面中携带 `"__typename":"User"` 节点的场景，返回值为对应 JSON `<script>` 内容，
     * 未命中时返回空字符串。
     */
    fun extractUserJson(page: String): String {
        // Taken only to log how long the regex search took.
        val startTime = System.currentTimeMillis()
        // The pattern compiles lazily on first use and then stays cached in this object. The
        // `[^<]*?` part keeps the User marker inside the same script block as the opening tag.
        val matchResult = userPagePattern.find(page)
        // groupValues includes the whole match at index 0, so a hit with the single capture group
        // gives a size of 2 and a miss gives 0.
        val groupCount = (matchResult?.groupValues?.size ?: 0)
        FbParser.logger().debug {
            "getUserInfoFromPage:::::, cost ${(System.currentTimeMillis() - startTime)} , result : ${groupCount > 1}"
        }
        // Returns the captured JSON object only. Callers such as parseShareLink treat the
        // empty-string result as "no User script on the page".
        if (groupCount > 1 && matchResult != null) {
            return matchResult.groupValues[1]
        }
        return ""
    }

    /**
     * 从 JSON 中解析作者信息为 [UserInfo]。
     *
     * - `$..actors[0]`        : 作者信息
     * - `$..owner[0]`         : 作者信息
     * - `$..video_owner[0]`   : 作者信息
     * - `$..message..text[0]` : 贴子文案（可能为空）
     * - `$..profile_picture.uri[0]` : 头像链接，为空时尝试 `video_owner` 的 `displayPicture`
     */
    fun parseUserInfo(userJson: String): UserInfo {
        // Every read below parses userJson again from scratch. A null read counts as "field
        // absent", which is why each value is nullable.
        val actors: Any? = JsonPath.compile("$..actors[0]").read<Any?>(JSONValue.parse(userJson))
        val owner = JsonPath.compile("$..owner[0]").read<Any?>(JSONValue.parse(userJson))
        val videoOwner: Any? = JsonPath.compile("$..video_owner[0]").read<Any?>(JSONValue.parse(userJson))
        // The caption and avatar are searched across the whole JSON, not just inside the chosen
        // owner node, so they can come from any part of the payload.
        var desc: String? = JsonPath.compile("$..message..text[0]").read<Any?>(JSONValue.parse(userJson))?.toString()
        var avatarUrl: String? = JsonPath.compile("$..profile_picture.uri[0]").read<Any?>(JSONValue.parse(userJson))?.toString()

        var author: String? = null
        var userId: String? = null
        var profileUrl: String? = null

        // Owner candidates are tried in a fixed priority: actors first, then video_owner, then
        // owner. Only the first non-null one supplies name, id and profile link.
        if (actors != null) {
            author = JsonPath.read<Any?>(actors, "$..name[0]")?.toString()
            val authorType = JsonPath.read<Any?>(actors, "$..__typename[0]")?.toString()
            // The id is kept only when the node's __typename is "User", compared without case. For
            // example, a node typed "Page" still yields author and profileUrl but leaves userId
            // null.
            userId = JsonPath.read<Any?>(actors, "$..id[0]")?.takeIf {
                "User".equals(authorType, true)
            }?.toString()
            profileUrl = JsonPath.read<Any?>(actors, "$..profile_url[0]")?.toString()
        } else if (videoOwner != null) {
            author = JsonPath.read<Any?>(videoOwner, "$..name[0]")?.toString()
            val authorType = JsonPath.read<Any?>(videoOwner, "$..__typename[0]")?.toString()
            userId = JsonPath.read<Any?>(videoOwner, "$..id[0]")?.takeIf {
                "User".equals(authorType, true)
            }?.toString()
            profileUrl = JsonPath.read<Any?>(videoOwner, "$..profile_url[0]")?.toString()
            // The displayPicture fallback exists only in the video_owner branch. With actors or
            // owner, a missing profile_picture leaves avatarUrl null.
            if (avatarUrl.isNullOrEmpty()) {
                avatarUrl = JsonPath.read<Any?>(videoOwner, "$..displayPicture.uri[0]")?.toString()
            }
        } else if (owner != null) {
            author = JsonPath.read<Any?>(owner, "$..name[0]")?.toString()
            val authorType = JsonPath.read<Any?>(owner, "$..__typename[0]")?.toString()
            userId = JsonPath.read<Any?>(owner, "$..id[0]")?.takeIf {
                "User".equals(authorType, true)
            }?.toString()
            profileUrl = JsonPath.read<Any?>(owner, "$..profile_url[0]")?.toString()
        }

        // If no owner candidate is found, author, userId and profileUrl stay null, while desc and
        // avatarUrl may still be set from the document-wide reads.
        return UserInfo(
            avatarUrl = avatarUrl,
            author = author,
            desc = desc,
            userId = userId,
            profileUrl = profileUrl,
        )
    }

    /**
     * Builds an FBParseResult from the detail JSON taken from a share page. It reads the first
     * `result..data` node and tries the video, node and currMedia shapes in that order; anything
     * else ends in code 8813. site is passed through to parseVideoInfo for analytics, and
     * onlyAudio restricts manifest entries to audio.
     */
    fun parseWebContent(
        site: String,
        contentJson: String,
        onlyAudio: Boolean
    ): FBParseResult {
        FbParser.logger().debug { "parseWebContent:::::  contentJson::  ${contentJson.length}" }
        // Without a result data node there is nothing to dispatch on, so parsing stops here with
        // code 8802.
        val resultJson = JsonPath.compile("$..result..data[0]").read<Any?>(JSONValue.parse(contentJson))
            ?: throw BaseParseException(
                8802,
                "extract failed: result#data"
            )
        val fbParseResult = FBParseResult()
        // Marks the result as produced by this client-side parser.
        fbParseResult.parserType = "client"

        if (JsonPath.compile("$.video").a(resultJson)) {
            FbParser.logger().debug { "video 节点解析>>>>>>" }
            val videoJson = JsonPath.read<Any?>(resultJson, "$.video") ?: throw BaseParseException(
                8803,
                "video not exist!"
            )
            // 优先兼容 story.attachments..media[0]，其次 playback_video
            val mediaInfo = JsonPath.read<Any?>(videoJson, "$.story.attachments..media[0]")
                ?: JsonPath.read<Any?>(videoJson, "$..playback_video[0]")
            // If neither media node exists, the whole video node itself is parsed as the video.
            val mediaSet = parseVideoInfo(site, (mediaInfo ?: videoJson).toString(), onlyAudio)
            // Author data is read from the full video node, not from the media node chosen above.
            val userInfo = parseUserInfo(videoJson.toString())
            // The user info is parsed before this check, but a failed video parse discards it by
            // throwing 8803.
            if (mediaSet == null) {
                throw BaseParseException(
                    8803,
                    "parse video info failed "
                )
            }
            fbParseResult.mediaList = listOf(mediaSet)
            fbParseResult.userInfo = userInfo
        } else if (JsonPath.compile("$.node").a(resultJson)) {
            FbParser.logger().debug {
                """node 节点解析>>>>>
                """.trimIndent()
            }

            val nodeJson = JsonPath.read<Any?>(resultJson, "$.node") ?: throw BaseParseException(
                8804,
                "node not exist "
            )
            // Only Story nodes are supported here; any other __typename, including a missing one,
            // ends with 8813 and the type in the message.
            val type = JsonPath.read<Any?>(nodeJson, "$.__typename")
            if ("Story" != type) {
                throw BaseParseException(
                    8813,
                    "extract [${type}] incompatible"
                )
            }

            val userInfo = parseUserInfo(nodeJson.toString())

            // 依次尝试 all_subattachments、frame_sublayout_subattachments、subattachments、media
            val nodeAttachment = JsonPath.read<Any?>(
                nodeJson,
                "$..comet_sections..content..story..attachments..attachment[0]"
            )
                ?: throw BaseParseException(
                    8814,
                    "attachment not exist "
                )
            // All four attachment shapes are read up front, but only the first non-null one in the
            // if/else chain below is used. If none is present, the node branch sets no media and
            // the caller's hasMedia check decides the outcome.
            val frameSubAttachments = JsonPath.read<Any?>(nodeAttachment, "..frame_sublayout_subattachments[0]")
            val attachteterSubAttachments = JsonPath.read<Any?>(nodeAttachment, "$.subattachments")
            val attachmentMedia = JsonPath.read<Any?>(nodeAttachment, "$.media")
            val subAttachments = JsonPath.read<Any?>(nodeAttachment, "$..all_subattachments[0]")

            if (subAttachments != null) {
                // A declared count above the number of nodes actually delivered means the page
                // holds partial data, so it fails with 8808. For example, count 5 with 3 nodes
                // gives "media miss: 3/5". A missing count reads as 0 and skips this check.
                val totalCount = (JsonPath.read<Any?>(subAttachments, "$.count") as? Number)?.toInt() ?: 0
                val nodes = JsonPath.read<Any?>(subAttachments, "$.nodes") as? JSONArray
                val successCount = nodes?.size ?: 0
                FbParser.logger().debug { "subAttachments::::: 媒体总数量  : $totalCount , 解析媒体数: ${successCount}" }

                if (totalCount > 0 && successCount < totalCount) {
                    FbParser.logger().info {
                        "subAttachments::::: 媒体缺失  ::::media miss: ${successCount}/${totalCount}"
                    }
                    throw BaseParseException(
                        8808,
                        "media miss: $successCount/$totalCount"
                    )
                }

                val mediaSetList = ArrayList<MediaSet>()
                // This check runs after the count check, so an empty or missing node list with
                // count 0 still fails here with 8804.
                if (nodes == null || successCount <= 0) {
                    throw BaseParseException(
                        8804,
                        "subAttachments is empty"
                    )
                }
                // Each node contributes one MediaSet. A Photo uses its image URI as both thumbnail
                // and download URL. A Video goes through parseVideoInfo using the first nested
                // video node.
                for (index in 0 until successCount) {
                    val media = JsonPath.read<Any?>(nodes[index], "$.media")
                    val type = JsonPath.read<Any?>(media, "$.__typename[0]")
                    val imageUrl = JsonPath.read<Any?>(media, "$.image.uri[0]") as? String
                    if ("Photo" == type) {
                        val subMediaSet = MediaSet(MediaType.PHOTO).apply {
                            thumbnailUrl = imageUrl
                            mediaList = listOf(
                                MediaData(MediaType.PHOTO).apply {
                                    downloadUrl = imageUrl
                                }
                            )
                        }
                        mediaSetList.add(subMediaSet)
                    } else if ("Video" == type) {
                        val mediaSet = parseVideoInfo(
                            site, JsonPath.read<Any?>(media, "$..video[0]")?.toString(),
                            onlyAudio
                        )
                        // A video that yields no playable entries is only logged and skipped, so
                        // the album can come back shorter than the count checked above.
                        if (mediaSet != null) {
                            mediaSetList.add(mediaSet)
                        } else {
                            FbParser.logger().info { "subAttachments::::: parseVideoInfo failed ! " }
                        }
                    } else {
                        // Any type other than Photo or Video aborts the whole album instead of
                        // skipping that single item.
                        throw BaseParseException(
                            8804,
                            "subAttachments type : ${type} incompatible"
                        )
                    }
                    FbParser.logger().debug { "subAttachments:::::  media:: 提取 ${index}>>>>> ${type} , ${imageUrl}" }
                }
                fbParseResult.mediaList = mediaSetList
                fbParseResult.userInfo = userInfo
            } else if (frameSubAttachments != null) {
                // The frame layout nodes are used only for the completeness check. The images
                // themselves come from the five/four/three/two photo subattachments that sit under
                // the same attachment.
                val mediaSetList = ArrayList<MediaSet>()
                /**
                 * "frame_sublayout_subattachments": {
                 *         "count": 12,
                 *         "nodes":[],
                 *        "with_topic": null
                 *       }
                 */
                val totalCount = (JsonPath.read<Any?>(frameSubAttachments, ".count") as? Number)?.toInt() ?: 0
                val nodes = JsonPath.read<Any?>(frameSubAttachments, ".nodes") as? JSONArray
                val nodeSize = nodes?.size ?: 0
                // Uses the same completeness rule as the all_subattachments branch. For example,
                // count 12 with 12 nodes passes, while count 12 with 9 nodes throws 8808.
                if (totalCount > 0 && nodeSize < totalCount) {
                    FbParser.logger().info {
                        "媒体缺失  ::::frameAttachment miss : ${nodeSize}/${totalCount}"
                    }
                    throw BaseParseException(
                        8808,
                        "frameAttachment miss: $nodeSize/$totalCount"
                    )
                }
                FbParser.logger().info { "FrameData 媒体数量正常  : ${nodeSize}/${totalCount}" }

                val fiveSubAttachments = JsonPath.read<Any?>(
                    nodeAttachment,
                    "..five_photos_subattachments[0]..media"
                ) as? JSONArray

                // Each media entry contributes the first uri found inside it. Entries without a
                // string uri are skipped silently.
                if (fiveSubAttachments != null) {
                    for (node in fiveSubAttachments) {
                        val uri = JsonPath.read<Any?>(node, "$..uri[0]") as? String
                        if (uri != null) {
                            val subMediaSet = MediaSet(MediaType.PHOTO).apply {
                                thumbnailUrl = uri
                                mediaList = listOf(
                                    MediaData(MediaType.PHOTO).apply {
                                        downloadUrl = uri
                                    }
                                )
                            }
                            mediaSetList.add(subMediaSet)
                        }
                    }
                }

                // The smaller layouts are consulted only while nothing has been collected, so the
                // first layout that yields any URI wins and the others are never merged in.
                if (mediaSetList.isEmpty()) {
                    val fourSubAttachments = JsonPath.read<Any?>(
                        nodeAttachment,
                        "..four_photos_subattachments[0]..media"
                    ) as? JSONArray
                    fourSubAttachments?.forEach { node ->
                        (JsonPath.read<Any?>(node, "$..uri[0]") as? String)?.let { imageUrl ->
                            val subMediaSet = MediaSet(MediaType.PHOTO).apply {
                                thumbnailUrl = imageUrl
                                mediaList = listOf(
                                    MediaData(MediaType.PHOTO).apply {
                                        downloadUrl = imageUrl
                                    }
                                )
                            }
                            mediaSetList.add(subMediaSet)
                        }
                    }
                }

                if (mediaSetList.isEmpty()) {
                    val threeSubAttachments = JsonPath.read<Any?>(
                        nodeAttachment,
                        "..three_photos_subattachments[0]..media"
                    ) as? JSONArray
                    threeSubAttachments?.forEach { node ->
                        (JsonPath.read<Any?>(node, "$..uri[0]") as? String)?.let { imageUrl ->
                            val subMediaSet = MediaSet(MediaType.PHOTO).apply {
                                thumbnailUrl = imageUrl
                                mediaList = listOf(
                                    MediaData(MediaType.PHOTO).apply {
                                        downloadUrl = imageUrl
                                    }
                                )
                            }
                            mediaSetList.add(subMediaSet)
                        }
                    }
                }

                if (mediaSetList.isEmpty()) {
                    val twoSubAttachments = JsonPath.read<Any?>(
                        nodeAttachment,
                        "..two_photos_subattachments[0]..media"
                    ) as? JSONArray
                    twoSubAttachments?.forEach { node ->
                        (JsonPath.read<Any?>(node, "$..uri[0]") as? String)?.let { imageUrl ->
                            val subMediaSet = MediaSet(MediaType.PHOTO).apply {
                                thumbnailUrl = imageUrl
                                mediaList = listOf(
                                    MediaData(MediaType.PHOTO).apply {
                                        downloadUrl = imageUrl
                                    }
                                )
                            }
                            mediaSetList.add(subMediaSet)
                        }
                    }
                }
                // When none of the four layouts gave a URI, this fails with 8804 rather than
                // returning an empty list.
                if (mediaSetList.isEmpty()) {
                    throw BaseParseException(
                        8804,
                        "frame photos parse failed"
                    )
                }
                fbParseResult.mediaList = mediaSetList
                fbParseResult.userInfo = userInfo
            } else if (attachteterSubAttachments != null) {
                val mediaSetList = ArrayList<MediaSet>()
                // The subattachment list is flattened to each attachment's media node. A missing
                // or non-array result leaves the list empty without throwing.
                val nodes = JsonPath.read<Any?>(attachteterSubAttachments, "$..attachment.media") as? JSONArray
                nodes?.forEach { node ->
                    val type = JsonPath.read<Any?>(node, "$.__typename")
                    // Photos read `image.uri` directly. A missing URI still adds a set whose URLs
                    // are null.
                    if ("Photo" == type) {
                        val imageUrl = JsonPath.read<Any?>(node, "$.image.uri") as? String
                        val mediaSet = MediaSet(MediaType.PHOTO).apply {
                            thumbnailUrl = imageUrl
                            mediaList = listOf(
                                MediaData(MediaType.PHOTO).apply {
                                    downloadUrl = imageUrl
                                }
                            )
                        }
                        mediaSetList.add(mediaSet)
                    } else if ("Video" == type) {
                        // extract video
                        val mediaSet = parseVideoInfo(
                            site,
                            node?.toString(),
                            onlyAudio
                        )
                        if (mediaSet != null) {
                            mediaSetList.add(mediaSet)
                        } else {
                            FbParser.logger().info { "attachmentSubAttachments::::: parseVideoInfo failed ! " }
                        }
                    } else if ("GenericAttachmentMedia" == type){
                        (JsonPath.read<Any?>(node, "$.image.uri")
                            ?: JsonPath.read<Any?>(node, "$.cropped_image.uri")
                            ?: JsonPath.read<Any?>(node, "$.flexible_height_share_image.uri")
                            ?: JsonPath.read<Any?>(node, "$.large_share_image.uri")
                                )?.let { imageUrl ->
                            val subMediaSet = MediaSet(MediaType.PHOTO).apply {
                                thumbnailUrl = imageUrl.toString()
                                mediaList = listOf(
                                    MediaData(MediaType.PHOTO).apply {
                                        downloadUrl = imageUrl.toString()
                                    }
                                )
                            }
                            mediaSetList.add(subMediaSet)
                        }
                    } else {
                        // An unknown media type aborts the whole list with 8804.
                        throw BaseParseException(
                            8804,
                            "attachmentSubAttachments type : ${type} incompatible"
                        )
                    }
                }
                // This branch can set an empty media list. It is then left to the caller's
                // hasMedia check to reject it.
                fbParseResult.mediaList = mediaSetList
                fbParseResult.userInfo = userInfo
            } else if (attachmentMedia != null) {
                (JsonPath.read<Any?>(attachmentMedia, "$.__typename")).let { type ->
                    if ("Photo" == type) {
                        (JsonPath.read<Any?>(attachmentMedia, "$..image[0].uri")
                            ?: JsonPath.read<Any?>(attachmentMedia, "$..photo_image[0].uri")
                            ?: JsonPath.read<Any?>(attachmentMedia, "$..uri[0]")
                                )?.let { imageUrl ->
                            val mediaSet = MediaSet(MediaType.PHOTO).apply {
                                thumbnailUrl = imageUrl.toString()
                                mediaList = listOf(
                                    MediaData(MediaType.PHOTO).apply {
                                        downloadUrl = imageUrl.toString()
                                    }
                                )
                            }
                            fbParseResult.mediaList = listOf(mediaSet)
                            fbParseResult.userInfo = userInfo
                        }
                            ?: throw BaseParseException(
                                8804,
                                "attachmentMedia extract photo failed"
                            )
                    } else if ("Video" == type) {
                        // extract video
                        val mediaSet = parseVideoInfo(
                            site,
                            attachmentMedia.toString(),
                            onlyAudio
                        )
                            ?: throw BaseParseException(
                                8804,
                                "attachmentMedia extract video  failed"
                            )
                        fbParseResult.mediaList = listOf(mediaSet)
                        fbParseResult.userInfo = userInfo
                    } else if ("GenericAttachmentMedia" == type) {
                        // The source text is read only for logging and for the error message
                        // below.
                        val source =
                            JsonPath.read<Any?>(attachmentMedia, "$..source.text[0]")
                        FbParser.logger().debug { "媒体来源:: source: ${source}" }
                        // Uses the same image fallback order as for generic items in a list. Here,
                        // however, finding none is an error with code 8806.
                        val imageUrl =
                            JsonPath.read<Any?>(attachmentMedia, "$.image.uri")
                                ?: JsonPath.read<Any?>(attachmentMedia, "$.cropped_image.uri")
                                ?: JsonPath.read<Any?>(attachmentMedia, "$.flexible_height_share_image.uri")
                                ?: JsonPath.read<Any?>(attachmentMedia, "$.large_share_image.uri")
                                    ?: throw BaseParseException(
                                8806,
                                "attachmentMedia GenericAttachmentMedia extract failed"
                            )
                        val mediaSet = MediaSet(MediaType.PHOTO).apply {
                            thumbnailUrl = imageUrl.toString()
                            mediaList = listOf(
                                MediaData(MediaType.PHOTO).apply {
                                    downloadUrl = imageUrl.toString()
                                }
                            )
                        }
                        fbParseResult.mediaList = listOf(mediaSet)
                        fbParseResult.userInfo = userInfo
                        // The message carries the media source text, which helps tell which
                        // external content produced the unusable attachment.
                        if (!fbParseResult.hasMedia()) {
                            throw BaseParseException(
                                8804,
                                "attachmentMedia type[${type}]  incompatible, source = $source"
                            )
                        }
                    } else {
                        throw BaseParseException(
                            8804,
                            "attachmentMedia type[${type}]  incompatible"
                        )
                    }
                }
            }
        } else if (JsonPath.compile("$.currMedia").a(resultJson)) {
            // The currMedia shape yields media only for a Photo.
            FbParser.logger().debug { """currMedia 解析""" }
            val currMedia = JsonPath.read<Any?>(resultJson, "$.currMedia")
            val type = JsonPath.read<Any?>(currMedia, "$.__typename")
            if ("Photo" == type) {
                // The image URI is turned into a string with toString without a null check.
                val imageUrl = JsonPath.read<Any?>(currMedia, "$.image.uri")
                FbParser.logger().debug { "特殊适配 parseWebContent::::: currMedia " }
                val mediaSet = MediaSet(MediaType.PHOTO).apply {
                    thumbnailUrl = imageUrl.toString()
                    mediaList = listOf(
                        MediaData(MediaType.PHOTO).apply {
                            downloadUrl = imageUrl.toString()
                        }
                    )
                }
                fbParseResult.mediaList = listOf(mediaSet)
            }
            // Any other type leaves the result empty and ends here with 8804, with the type in the
            // message.
            if (!fbParseResult.hasMedia()) {
                throw BaseParseException(
                    8804,
                    "currMedia ${type} incompatible"
                )
            }
        } else {
            // None of the three known shapes is present under result data.
            throw BaseParseException(
                8813,
                "result data extract incompatible"
            )
        }
        return fbParseResult
    }

    /**
     * 解析视频节点信息（包含清晰度/分段解析）。
     *
     * 逻辑要点：
     * - 先直接从 `browser_native_sd_url` / `browser_native_hd_url` 字段提取基础清晰度视频
     * - 再尝试从 `playlist` / `dash_manifest_xml_string` 中解析 DASH MPD 字符串，
     * 将编码受支持的 `Representation` 转换为多个 [MediaData]
     * - 解析 MPD 后上报所选的视频/音频编码
     */
    fun parseVideoInfo(site: String, videoNode: String?, onlyAudio: Boolean): MediaSet? {
        // A missing node, such as a failed `$..video[0]` read, gives null, the same result as a
        // node with no playable URLs.
        if (videoNode == null) {
            return null
        }
        // Each field read parses videoNode again from the JSON text.
        val thumbnail = JsonPath.compile("$.preferred_thumbnail.image.uri").read<Any?>(JSONValue.parse(videoNode))
        val videoId = JsonPath.compile("$.id").read<Any?>(JSONValue.parse(videoNode))
        val sdUrl = JsonPath.compile("$..browser_native_sd_url[0]").read<Any?>(JSONValue.parse(videoNode))
        val hdUrl = JsonPath.compile("$..browser_native_hd_url[0]").read<Any?>(JSONValue.parse(videoNode))
        val durationInMs = JsonPath.compile("$.playable_duration_in_ms").read<Any?>(JSONValue.parse(videoNode))

        // Integer division turns milliseconds into whole seconds. For example, 12345 ms becomes 12
        // seconds and 999 ms becomes 0. A result of 0 falls back to length_in_second.
        var duration: Long = ((durationInMs as? Number)?.toLong() ?: 0L) / 1000
        if (duration == 0L) {
            val secondObj = JsonPath.compile("$.length_in_second").read<Any?>(JSONValue.parse(videoNode))
            duration = (secondObj as? Number)?.toLong() ?: 0L
        }

        val mediaList = ArrayList<MediaData>()
        // The direct URLs get fixed labels: SD is always "360P" with quality and priority 1, and
        // HD is "720P" with 2. The real resolution is not read from the node.
        if (sdUrl != null) {
            val mediaData = MediaData(MediaType.VIDEO).apply {
                qualityLabel = "360P"
                qualityValue = 1
                priority = 1
                this.duration = duration
                downloadUrl = sdUrl.toString()
            }
            mediaList.add(mediaData)
        }

        if (hdUrl != null) {
            val mediaData = MediaData(MediaType.VIDEO).apply {
                qualityLabel = "720P"
                qualityValue = 2
                priority = 2
                this.duration = duration
                downloadUrl = hdUrl.toString()
            }
            mediaList.add(mediaData)
        }

        // Collects the manifest Representations that were accepted. These are added to mediaList
        // only after the whole manifest has been read.
        val videoSegmentList = ArrayList<MediaData>()

        // These hold the last audio or video codec seen in the manifest, whether or not it is
        // supported. They stay empty strings when no matching Representation exists.
        var selectedVideoCodec = ""
        var selectedAudioCodec = ""

        // An inline playlist manifest takes precedence over dash_manifest_xml_string.
        var playList = JsonPath.compile("$.playlist").read<Any?>(JSONValue.parse(videoNode))
        if (playList == null) {
            playList = JsonPath.compile("$..dash_manifest_xml_string[0]").read<Any?>(JSONValue.parse(videoNode))
        }
        val playListString = playList?.toString()

        if (!playListString.isNullOrEmpty()) {
            // Holds the Representation currently open. It is non-null only between the start and
            // end tags of a Representation with a supported codec, which is what lets BaseURL
            // attach to the right entry.
            var currMediaData: MediaData? = null
            // Creates a new parser for each call. Only the factory is shared.
            val parser = xmlParserFactory.newPullParser()
            parser.setInput(StringReader(playListString))

            var eventType = parser.eventType
            // Updated at each Period start and stamped onto the Representations that follow it.
            // Representations before any Period get 0.
            var periodDuration = 0L
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        when (parser.name) {
                            "BaseURL" -> {
                                if (currMediaData != null) {
                                    // A BaseURL inside an unsupported Representation finds no
                                    // current entry and is ignored.
                                    currMediaData.downloadUrl = parser.nextText()
                                }
                            }

                            "Representation" -> {
                                var bandwidth = 0
                                val fbTag = parser.getAttributeValue(null, "FBEncodingTag")
                                // The codec family is the part before the first dot. For example,
                                // "avc1.64001F" gives "avc1" and "mp4a.40.2" gives "mp4a". A
                                // Representation without codecs or mimeType throws a
                                // NullPointerException out of this method.
                                val codecsString = parser.getAttributeValue(null, "codecs")!!
                                val codec =
                                    codecsString.split(".").firstOrNull() ?: codecsString
                                FbParser.logger().debug(
                                    CodecInfoLog(
                                        codec,
                                        codecsString,
                                        fbTag
                                    )
                                )
                                val mimeType = parser.getAttributeValue(null, "mimeType")!!
                                // The media type is decided by a substring test on mimeType. For
                                // example, "audio/mp4" becomes AUDIO and also records the codec as
                                // the selected audio codec.
                                val mediaType = when {
                                    mimeType.contains("audio") -> {
                                        selectedAudioCodec = codec
                                        MediaType.AUDIO
                                    }

                                    mimeType.contains("video") -> {
                                        selectedVideoCodec = codec
                                        MediaType.VIDEO
                                    }

                                    else -> {
                                        MediaType.OTHER
                                    }
                                }
                                // Missing or non-numeric width, height or bandwidth attributes
                                // fall back to 0 instead of throwing.
                                val width = runCatching {
                                    parser.getAttributeValue(null, "width")?.toInt() ?: 0
                                }.getOrDefault(0)
                                val height = runCatching {
                                    parser.getAttributeValue(null, "height")?.toInt() ?: 0
                                }.getOrDefault(0)
                                val fbQualityLabel = parser.getAttributeValue(null, "FBQualityLabel") ?: ""
                                bandwidth = runCatching {
                                    parser.getAttributeValue(null, "bandwidth")?.toInt() ?: 0
                                }.getOrDefault(0)
                                // Audio entries get the fixed label "Audio". Video entries keep
                                // FBQualityLabel as given, or an empty string when it is absent.
                                val qualityLabel = if (mediaType == MediaType.AUDIO) {
                                    "Audio"
                                } else {
                                    fbQualityLabel
                                }
                                val quality = if (mediaType == MediaType.AUDIO) {
                                    0
                                } else {
                                    // The quality value is the number before the first "p",
                                    // matched without case. For example, "720p" gives 720 and
                                    // "1080p60" gives 1080. A label with no "p", or with
                                    // non-digits before it, gives 0.
                                    val i = qualityLabel.indexOf("p", 0, true)
                                    if (i != -1) {
                                        runCatching {
                                            qualityLabel.substring(0, i).toInt()
                                        }.getOrDefault(0)
                                    } else {
                                        0
                                    }
                                }
                                // Only codecs listed in ParserConfig, compared without case,
                                // become entries. Others are logged and their Representation
                                // produces nothing.
                                val anyMatch = ParserConfig.instance.codecs.any {
                                    it.equals(codec, ignoreCase = true)
                                }
                                if (anyMatch) {
                                    FbParser.logger().debug(KnownCodecLog(codec))
                                    // The duration comes from the enclosing Period, not from the
                                    // JSON duration used for the SD/HD entries.
                                    currMediaData = MediaData(mediaType).apply {
                                        this.width = width
                                        this.height = height
                                        this.qualityLabel = qualityLabel
                                        this.qualityValue = quality
                                        this.duration = periodDuration
                                        this.codec = codec
                                    }
                                } else {
                                    FbParser.logger().info(UnknownCodecLog(codec))
                                }
                            }

                            "Period" -> {
                                // A missing duration attribute turns into the text "null" via
                                // toString and goes through the same parsing path as any other
                                // value.
                                val period = parser.getAttributeValue(null, "duration").toString()
                                periodDuration = try {
                                    // A "P" prefix is added when missing so that Duration.parse
                                    // gets an ISO-8601 duration. For example, "PT1M30.5S" parses
                                    // to 90 whole seconds.
                                    val durationIso =
                                        if (period.startsWith("P")) period else "P$period"
                                    // java.time.Duration exists only from API 26, so older devices
                                    // use DurationUtils instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        Duration.parse(durationIso).seconds
                                    } else {
                                        DurationUtils.parseSeconds(durationIso).toLong()
                                    }
                                } catch (e: Exception) {
                                    runCatching {
                                        DurationUtils.parseSeconds(period)
                                            .toLong()
                                    }.getOrDefault(0L)
                                }
                            }
                        }
                    }

                    XmlPullParser.END_TAG -> {
                        // Closing a Representation commits the open entry and clears it, so a
                        // later BaseURL cannot overwrite its URL.
                        if (parser.name == "Representation") {
                            if (currMediaData != null) {
                                videoSegmentList.add(currMediaData)
                                currMediaData = null
                            }
                        }
                    }
                }
                // Advances to the next parser event. The loop ends at END_DOCUMENT, and malformed
                // XML surfaces as an exception from next().
                eventType = parser.next()
            }

            // Codec analytics are sent once per non-empty manifest, possibly with empty codec
            // strings when no audio or video Representation was found.
            ParserConfig.Analytics.sendEvent(
                "other_quality_video_codec",
                bundleOf(
                    "site" to site,
                    "type" to selectedVideoCodec
                )
            )
            ParserConfig.Analytics.sendEvent(
                "other_quality_audio_codec",
                bundleOf(
                    "site" to site,
                    "type" to selectedAudioCodec
                )
            )
            FbParser.logger().debug(CodecSummaryLog(selectedVideoCodec, selectedAudioCodec))

            // Drops repeated entries as judged by MediaData equality. It keeps the first
            // occurrence in manifest order.
            val distinctList = videoSegmentList.distinct()
            if (distinctList.isNotEmpty()) {
                // With onlyAudio set, only AUDIO manifest entries are appended. The SD/HD video
                // entries added earlier stay in the list either way.
                if (!onlyAudio) {
                    mediaList.addAll(distinctList)
                } else {
                    if (onlyAudio) {
                        mediaList.addAll(distinctList.filter { it.type == MediaType.AUDIO })
                    } else {
                        mediaList.addAll(distinctList)
                    }
                }

            }
        }

        // A MediaSet is returned only when at least one direct URL or supported manifest entry was
        // found. Otherwise callers receive null.
        if (mediaList.isNotEmpty()) {
            return MediaSet(MediaType.VIDEO).apply {
                id = videoId?.toString()
                thumbnailUrl = thumbnail?.toString()
                this.mediaList = mediaList
            }
        }

        return null
    }

    /**
     * 解析「分享页面链接」。
     *
     * 整体处理流程：
     * 1. 使用 [videoPagePattern] 对 HTML 进行匹配，提取详情 JSON，未命中时以 8810 结束
     * 2. 若 `section_components` 的首个节点类型为 `VideoHomeFeedUnitSectionComponent`，
     *    上报事件并标记为错误视频（8809）
     * 3. 解析详情 JSON；若作者信息不完整，再尝试从 [userPagePattern] 中提取 User 节点信息
     * 4. 失败时抛出带错误码与链接分类的 [BaseParseException]
     */
    fun parseShareLink(linkUrl: String, page: String, targetUrl: String): FBParseResult {
        // Share-link parsing always runs parseWebContent with onlyAudio false, so every accepted
        // manifest entry is kept.
        FbParser.logger().debug { "parseShareLink:::::" }
        // Only the first script tag matching the Video/Photo detail pattern is used.
        val matchResult = videoPagePattern.find(page, 0)
        val videoDetailJson = if (matchResult != null && matchResult.groupValues.size > 1) {
            matchResult.groupValues[1]
        } else ""

        // An empty capture selects 8810, meaning no detail JSON was found. Otherwise 8800 marks
        // the page as parseable.
        val pageType = if (videoDetailJson.isEmpty()) 8810 else 8800

        // Wrapped in runCatching because parsing an empty or malformed payload, or running the
        // deep path over it, may throw. Any failure simply means "not a section list".
        val seasonListType = runCatching {
            JsonPath.compile("$..result..data[0]..section_components[0]..edges[0]..node[0].__typename").read<Any?>(
                JSONValue.parse(
                    videoDetailJson
                )
            )?.toString()
        }.getOrElse {
            null
        }
        // Pages whose first section edge is a VideoHomeFeedUnitSectionComponent are reported to
        // analytics and then rejected with 8809, without parsing any content.
        val detailJsonPair = if ("VideoHomeFeedUnitSectionComponent".equals(seasonListType, true)) {
            // 赛季视频列表内容不能解析，上报并标记错误
            val classifyUrl = FbParser.classifyUrl(targetUrl)
            ParserConfig.Analytics.sendEvent(
                "new_parse_extract_wrong_video",
                bundleOf(
                    "species" to classifyUrl,
                    "site" to linkUrl
                )
            )

            FbParser.logger().info { "parseShareLink::::: match wrong video" }
            // 标记错误
            Pair(8809, "")
        } else {
            Pair(pageType, videoDetailJson)
        }
        val (code, detailJson) = detailJsonPair

        // Only code 8800 reaches content parsing. 8809 and 8810 go straight to the final throw.
        if (code == 8800) {
            try {
                val fbParseResult = parseWebContent(linkUrl, detailJson, false)

                // 作者信息不完整时，从用户脚本中补全
                val userInfo = fbParseResult.userInfo
                // If any of avatar, name or caption is missing, the whole UserInfo is replaced by
                // one parsed from the User script, not merged with it. userId and profileUrl from
                // the first parse can therefore be lost.
                if (userInfo == null || userInfo.avatarUrl.isNullOrEmpty() || userInfo.author.isNullOrEmpty() || userInfo.desc.isNullOrEmpty()) {
                    val imageUserJson = extractUserJson(page)
                    // When the page has no User script, the incomplete user info from the detail
                    // JSON is kept.
                    if (imageUserJson.isNotEmpty()) {
                        fbParseResult.userInfo = parseUserInfo(imageUserJson)
                    }
                }

                // A result without media is turned into 8811. That exception is itself caught
                // below and rewrapped like any other parse error.
                if (fbParseResult.hasMedia()) {
                    return fbParseResult
                }

                throw BaseParseException(
                    8811,
                    "[8811]parse result invalid"
                )
            } catch (error: Throwable) {
                // Keeps the original code and prefixes the URL class. For example, an inner 8811
                // becomes a message of the form "[8811],[class],[8811]parse result invalid".
                if (error is BaseParseException) {
                    throw BaseParseException(
                        error.code,
                        "[${error.code}],[${FbParser.classifyUrl(targetUrl)}],${error.message}"
                    )
                }
                // Any non-parse failure, such as a NullPointerException from a manifest attribute,
                // is reported as 8812 without its original message.
                throw BaseParseException(
                    8812,
                    "[8812],[${FbParser.classifyUrl(targetUrl)}],other error"
                )
            }
        } else {
            // The message names the URL class and says whether the page matched the rejected
            // section list (8809) or matched nothing (8810).
            throw BaseParseException(
                code,
                "[${code}] [${FbParser.classifyUrl(targetUrl)}${if (code == 8809) "], match wrong video" else "], match nothing"}"
            )
        }
    }
}
