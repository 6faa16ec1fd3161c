/*
 * Recognises and cleans up Instagram-style links and maps file extensions to MIME types. The regex
 * patterns come from supplier objects and are each compiled on first use. isSupportedUrl and
 * isPostUrl test a whole string against those patterns. extractUrl pulls the link out of shared
 * text and normalizeUrl gives it one canonical form. isDownloadable relies on InstagramUrlUtils
 * rather than these patterns.
 */
package app.core

import app.actions.ConfigSupplier
import app.actions.DefaultValueSupplier
import kotlin.collections.hashMapOf
import app.core.suppliers.LazyValueSupplier
import app.factory.ServiceFactory
import app.instagram.InstagramUrlUtils
import app.parse.CaseFunction0
import app.parse.ConfigProvider
import app.parse.StaticValueProvider
import kotlin.lazy
import kotlin.text.replace
import kotlin.text.removeSuffix
import com.zalsabex.android.base.util.InsLinkPatternsConfig
import java.util.regex.Pattern

object LinkPatterns {

    var linkPatternsConfig: InsLinkPatternsConfig? = null

    /**
     * Public so other code can reuse the compiled post pattern; the supplier is invoked once, on
     * the first read of value.
     */
    val postPattern: Lazy<Pattern> =
        lazy<Pattern>(ServiceFactory(21) as () -> Pattern)
    private val profilePattern: Lazy<Pattern> =
        lazy<Pattern>(LazyValueSupplier(14) as () -> Pattern)
    private val storyPattern: Lazy<Pattern> =
        lazy<Pattern>(StaticValueProvider(17) as () -> Pattern)
    private val reelPattern: Lazy<Pattern> =
        lazy<Pattern>(ConfigSupplier(13) as () -> Pattern)
    private val highlightPattern: Lazy<Pattern> =
        lazy<Pattern>(CaseFunction0(21) as () -> Pattern)
    private val hashtagPattern: Lazy<Pattern> =
        lazy<Pattern>(ConfigProvider(13) as () -> Pattern)
    private val locationPattern: Lazy<Pattern> =
        lazy<Pattern>(DefaultValueSupplier(19) as () -> Pattern)

    val mimeTypes: HashMap<String, String> = hashMapOf(
        *arrayOf(
            Pair<String, String>(".3gp", "video/3gpp"),
            Pair<String, String>(".apk", "application/vnd.android.package-archive"),
            Pair<String, String>(".asf", "video/x-ms-asf"),
            Pair<String, String>(".avi", "video/x-msvideo"),
            Pair<String, String>(".bin", "application/octet-stream"),
            Pair<String, String>(".bmp", "image/bmp"),
            Pair<String, String>(".c", "text/plain"),
            Pair<String, String>(".class", "application/octet-stream"),
            Pair<String, String>(".conf", "text/plain"),
            Pair<String, String>(".cpp", "text/plain"),
            Pair<String, String>(".doc", "application/msword"),
            Pair<String, String>(
                ".docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            ),
            Pair<String, String>(".xls", "application/vnd.ms-excel"),
            Pair<String, String>(
                ".xlsx",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            ),
            Pair<String, String>(".exe", "application/octet-stream"),
            Pair<String, String>(".gif", "image/gif"),
            Pair<String, String>(".gtar", "application/x-gtar"),
            Pair<String, String>(".gz", "application/x-gzip"),
            Pair<String, String>(".h", "text/plain"),
            Pair<String, String>(".htm", "text/html"),
            Pair<String, String>(".html", "text/html"),
            Pair<String, String>(".jar", "application/java-archive"),
            Pair<String, String>(".java", "text/plain"),
            Pair<String, String>(".jpeg", "image/jpeg"),
            Pair<String, String>(".jpg", "image/jpeg"),
            Pair<String, String>(".js", "application/x-javascript"),
            Pair<String, String>(".log", "text/plain"),
            Pair<String, String>(".m3u", "audio/x-mpegurl"),
            Pair<String, String>(".m4a", "audio/mp4a-latm"),
            Pair<String, String>(".m4b", "audio/mp4a-latm"),
            Pair<String, String>(".m4p", "audio/mp4a-latm"),
            Pair<String, String>(".m4u", "video/vnd.mpegurl"),
            Pair<String, String>(".m4v", "video/x-m4v"),
            Pair<String, String>(".mov", "video/quicktime"),
            Pair<String, String>(".mp2", "audio/x-mpeg"),
            Pair<String, String>(".mp3", "audio/x-mpeg"),
            Pair<String, String>(".mp4", "video/mp4"),
            Pair<String, String>(".mpc", "application/vnd.mpohun.certificate"),
            Pair<String, String>(".mpe", "video/mpeg"),
            Pair<String, String>(".mpeg", "video/mpeg"),
            Pair<String, String>(".mpg", "video/mpeg"),
            Pair<String, String>(".mpg4", "video/mp4"),
            Pair<String, String>(".mpga", "audio/mpeg"),
            Pair<String, String>(".msg", "application/vnd.ms-outlook"),
            Pair<String, String>(".ogg", "audio/ogg"),
            Pair<String, String>(".pdf", "application/pdf"),
            Pair<String, String>(".png", "image/png"),
            Pair<String, String>(".pps", "application/vnd.ms-powerpoint"),
            Pair<String, String>(".ppt", "application/vnd.ms-powerpoint"),
            Pair<String, String>(
                ".pptx",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            ),
            Pair<String, String>(".prop", "text/plain"),
            Pair<String, String>(".rc", "text/plain"),
            Pair<String, String>(".rmvb", "audio/x-pn-realaudio"),
            Pair<String, String>(".rtf", "application/rtf"),
            Pair<String, String>(".sh", "text/plain"),
            Pair<String, String>(".tar", "application/x-tar"),
            Pair<String, String>(".tgz", "application/x-compressed"),
            Pair<String, String>(".txt", "text/plain"),
            Pair<String, String>(".wav", "audio/x-wav"),
            Pair<String, String>(".wma", "audio/x-ms-wma"),
            Pair<String, String>(".wmv", "video/x-ms-wmv"),
            Pair<String, String>(".wps", "application/vnd.ms-works"),
            Pair<String, String>(".xml", "text/plain"),
            Pair<String, String>(".z", "application/x-compress"),
            Pair<String, String>(".zip", "application/x-zip-compressed"),
            Pair<String, String>(".mkv", "video/x-matroska"),
            Pair<String, String>("", "*/*")
        )
    )


    fun extractUrl(text: String?): String? {
        // Every newline and space is removed, including those inside the text, not only at the
        // ends.
        val shardedString: String? = if (text != null) text.replace("\n", "").replace(" ", "") else null
        if (shardedString == null || shardedString.length == 0) {
            return shardedString
        }
        // Only the first "http" counts, and "https" matches too, because it begins with "http".
        val indexOfUrlStart = shardedString.indexOf("http")
        if (indexOfUrlStart < 0) {
            // Text with no "http" is returned squeezed rather than null, so callers can get back
            // text that is not a link. Example: "a b\nhttpX" becomes "abhttpX" and the result is
            // "httpX".
            return shardedString
        }
        return shardedString.substring(indexOfUrlStart)
    }

    @JvmStatic
    fun isSupportedUrl(url: String?): Boolean {
        // matches() needs the whole string to match, so surrounding text fails; run extractUrl
        // first. A null url is tested as an empty string.
        return (profilePattern.value
            .matcher(url ?: "").matches() || storyPattern.value
            .matcher(url ?: "").matches())
    }

    /** The post-link test under the name the task menu calls. */
    @JvmStatic
    fun isPostLink(url: String?): Boolean = isPostUrl(url)

    @JvmStatic
    fun isPostUrl(url: String?): Boolean {
        // The same whole-string rule applies here: a link with extra text around it is not a post
        // URL.
        return postPattern.value.matcher(url ?: "").matches()
    }

    /**
     * 非 Story 的帖子或 Reels 链接，以及 Story 链接，视为可下载
     */
    fun isDownloadable(url: String): Boolean {
        // This reduces to story or post or reel. Any story link is accepted, and a non-story link
        // needs to be a post or a reel.
        return (!InstagramUrlUtils.isStoryUrl(url) && InstagramUrlUtils.isPostUrl(url)) || (!InstagramUrlUtils.isStoryUrl(url) && InstagramUrlUtils.isReelUrl(
            url
        )) || InstagramUrlUtils.isStoryUrl(url)
    }

    /**
     * 含 query_hash= 或 story_media_id= 的链接原样返回；
     * 其余链接统一为 www 域名，并去掉查询参数和末尾的 /
     */
    fun normalizeUrl(url: String): String {
        var tmp = url

        // The check is case-sensitive. These links are returned unchanged, query included.
        if (tmp.contains("query_hash=", false) || tmp.contains("story_media_id=", false))
            return tmp

        // Only the exact https prefix without "www" is rewritten. An http link or another
        // subdomain is left as it is.
        tmp = tmp.replace("https://instagram.com", "https://www.instagram.com")
        val queryFirstIndex = tmp.indexOf("?")
        if (queryFirstIndex >= 0) {
            tmp = tmp.substring(0, queryFirstIndex)
        }

        // removeSuffix drops only one slash, so "…/abc/?x" becomes "…/abc/" and then "…/abc",
        // while "…/abc//" keeps one slash.
        if (tmp.endsWith("/", false)) {
            tmp = tmp.removeSuffix("/")
        }

        return tmp
    }

}
