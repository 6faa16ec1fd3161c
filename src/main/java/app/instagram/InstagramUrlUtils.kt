/*
 * Classifies and parses Instagram links. Link-type patterns live in a lazily built map keyed by
 * the lowercase type name. getPattern prefers a pattern string from InsApiConfig and caches its
 * compiled form in the same map. The post, reel and story checks, and through them getUrlType, all
 * go through getPattern. Other methods pull media, highlight and story ids out of URLs, and
 * isReachable probes a URL over the network.
 */
package app.instagram

import android.net.Uri
import android.util.Base64
import app.instagram.fetch.InsApiConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

object InstagramUrlUtils {
    val patternsByType: HashMap<String, Pattern> by lazy {
        val hashMap: HashMap<String, Pattern> = hashMapOf()
        // "(.*?/)?" lets one optional prefix, such as a user name, stand before "/p/" or "/tv/";
        // matches() requires the whole URL to fit.
        hashMap.put(toKey(LinkType.POST), Pattern.compile("https?://(www\\.)?instagram\\.com/(.*?/)?(p|tv)/.*"))
        hashMap.put(toKey(LinkType.REEL), Pattern.compile("https?://(www\\.)?instagram\\.com/(.*?/)?reel/.*"))
        hashMap.put(toKey(LinkType.STORY), Pattern.compile("https?://(www\\.)?instagram\\.com/(.*?/)?(stories|s)/.*"))
        // Unlike the other entries, a segment before "/audio/" is required.
        hashMap.put(toKey(LinkType.AUDIO), Pattern.compile("https?://(www\\.)?instagram\\.com/(.*?)/audio/.*"))
        hashMap
    }

    val anyInstagramPattern: Pattern by lazy {
        Pattern.compile("https?://.*instagram\\.com/.*")
    }

    private val audioUrlPattern: Pattern by lazy {
        Pattern.compile("https?://.*instagram\\.com/reels/audio/.*")
    }

    val picukiPattern: Pattern by lazy {
        Pattern.compile("https?://.*picuki\\.com/.*")
    }

    val instagramPattern: Pattern by lazy {
        Pattern.compile("https?://(www\\.)?instagram\\.com/.*")
    }

    val postPattern: Pattern by lazy {
        Pattern.compile("https?://(www\\.)?instagram\\.com/(.*?/)(p|tv)/.*")
    }

    val reelPattern: Pattern by lazy {
        Pattern.compile("https?://(www\\.)?instagram\\.com/(.*?/)reel/.*")
    }

    /** The pattern of a link type, as Java callers name [getPattern]. */
    @JvmStatic
    fun patternFor(type: LinkType): Pattern? = getPattern(type)

    fun getPattern(type: LinkType): Pattern? {
        val signature: String = InsApiConfig.instance.getSignature(type)
        // An empty signature means no configured pattern, so the built-in one is used.
        if (signature.length > 0) {
            // A configured pattern is compiled once and cached next to the built-in ones
            val pattern: Pattern? = runCatching {
                val patterns = patternsByType
                val key = toKey(type) + "_dyn"
                // Cached under "<type>_dyn", e.g. "post_dyn", so the first signature compiled for
                // a type stays in use; a signature that fails to compile makes runCatching give
                // null and the built-in pattern is used.
                patterns.getOrPut(key) { Pattern.compile(signature) }
            }.getOrNull()
            if (pattern != null) {
                return pattern
            }
        }
        return patternsByType.get(toKey(type))
    }

    @JvmStatic
    fun extractMediaId(url: String): String? {
        // Puts a "/" before a bare "?" so the lookahead can end the id: ".../p/ABC?x=1" becomes
        // ".../p/ABC/?x=1" and gives "ABC", while ".../p/ABC" with nothing after gives null.
        val str: String = if (!url.contains("/?", false)) url.replace("?", "/?") else url
        val matcher: Matcher = Pattern.compile("(?<=/reel/|/p/|/tv/|/stories/|/s/)(.*)(?=/\\??)").matcher(str)
        // Lookarounds are zero-width, so group 0 is the id alone.
        return if (!matcher.find() || matcher.groupCount() <= 0) null else matcher.group(0)
    }

    fun extractHighlightId(insUrl: String): String? {
        val uri: Uri = runCatching { Uri.parse(insUrl) }.getOrNull() ?: return null
        val path: String = uri.path ?: return null
        if (path.startsWith("/s/", false)) {
            // Short links carry a Base64 text of the form "highlight:<id>"
            val bytes: ByteArray = Base64.decode(path.substringAfterLast("/s/", path), Base64.DEFAULT)
            val decoded = String(bytes, Charsets.UTF_8)
            // Without the "highlight:" prefix the whole decoded text is kept; empty text gives
            // null.
            val highlightId: String = decoded.substringAfter("highlight:", decoded)
            return if (highlightId.length > 0) highlightId else null
        }
        if (path.startsWith("/stories/highlights/", false)) {
            return path.substringAfterLast("/stories/highlights/", path).substringBefore("/")
        }
        return null
    }

    fun extractStoryMediaId(insUrl: String, firstPartOnly: Boolean): String? {
        val uri: Uri = runCatching { Uri.parse(insUrl) }.getOrNull() ?: return null
        // With firstPartOnly, "111_222" gives "111"; an unparseable URL or a missing or empty
        // value gives null.
        var str: String? = uri.getQueryParameter("story_media_id")
        if (str != null) {
            if (firstPartOnly) {
                str = str.split("_").firstOrNull()
            }
            if (str != null && str.length > 0) {
                return str
            }
        }
        return null
    }

    fun getUrlType(source: String): String {
        // The first matching check wins; the post and reel checks already reject story links.
        val urlType: LinkType = if (isPostUrl(source)) {
            LinkType.POST
        } else if (isReelUrl(source)) {
            LinkType.REEL
        } else if (isStoryUrl(source)) {
            LinkType.STORY
        } else if (isPicukiUrl(source)) {
            LinkType.PICUKI
        } else if (!(source.length == 0 || isStoryUrl(source) || isPostUrl(source) || isReelUrl(source)) && instagramPattern.matcher(source).matches()) {
            LinkType.PROFILE
        } else if (!source.substringAfter("instagram.com/", ".com/").removeSuffix("/?").contains("/", false)) {
            LinkType.HOMEPAGE
        } else {
            LinkType.OTHER
        }
        // Returns the lowercase type name, e.g. "reel".
        return urlType.name.lowercase(Locale.ROOT)
    }

    fun isAnyInstagramUrl(url: String?): Boolean {
        return url != null && anyInstagramPattern.matcher(url).matches()
    }

    fun isPicukiUrl(url: String?): Boolean {
        return if (url != null) picukiPattern.matcher(url).matches() else false
    }

    @JvmStatic
    fun isPostUrl(url: String?): Boolean {
        var z = false
        // Story links are excluded first, so a link that also fits the post pattern is still not a
        // post.
        if (!(url == null || url.length == 0 || isStoryUrl(url))) {
            val pattern: Pattern? = getPattern(LinkType.POST)
            if (pattern != null) {
                val matcher: Matcher = pattern.matcher(url)
                z = matcher.matches()
            }
        }
        return z
    }

    @JvmStatic
    fun isReelUrl(url: String?): Boolean {
        var z = false
        if (!(url == null || url.length == 0 || isStoryUrl(url))) {
            val pattern: Pattern? = getPattern(LinkType.REEL)
            if (pattern != null) {
                val matcher: Matcher = pattern.matcher(url)
                z = matcher.matches()
            }
        }
        return z
    }

    @JvmStatic
    fun isStoryUrl(url: String?): Boolean {
        var z = false
        if (url != null) {
            val pattern: Pattern? = getPattern(LinkType.STORY)
            if (pattern != null) {
                val matcher: Matcher = pattern.matcher(url)
                z = matcher.matches()
            }
        }
        return z
    }

    fun isReachable(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // A blocking HEAD request on the calling thread with a new client and a 10 second connect
        // timeout; only a 2xx response gives true, and any exception, including a malformed URL,
        // gives false.
        return runCatching {
            val request: Request = Request.Builder().url(url).method("HEAD", null).build()
            val httpClient: OkHttpClient = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).addInterceptor(ump.parse.ServerOverride).build()
            httpClient.newCall(request).execute().use { it.isSuccessful }
        }.getOrDefault(false)
    }

    /** The key a link type's pattern is stored under: its lowercase name ("post", "reel" ...). */
    fun toKey(type: LinkType): String = type.name.lowercase(Locale.ROOT)

    /** A reel link, or a post link to an IGTV video ("/tv/"): a link whose post is a video. */
    fun isVideoUrl(url: String?): Boolean =
        isReelUrl(url) || (isPostUrl(url) && url!!.contains("/tv/"))

    /** An absolute http(s) URL, as a media URL read from a page must be to be downloaded. */
    fun isValidMediaUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val scheme = Uri.parse(url).scheme?.lowercase(Locale.ROOT)
        return scheme == "http" || scheme == "https"
    }

    /** InsRequestBuilder's name for [reelPattern]. */
    val reelsPattern: Pattern
        get() = reelPattern

    /** True for null, empty or whitespace-only text. */
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}
