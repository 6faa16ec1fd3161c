/*
 * ParserConfig supplies the parser module's settings through open getters that a subclass can
 * override. Its companion holds one replaceable process-wide instance, the app reference and the
 * callback hooks. The read-only properties forward to those getters. Spider scripts load only when
 * app is set, and Analytics.sendEvent passes events to analyticsCallback with the current app.
 */
package parser

import android.os.Bundle
import com.synerix.android.ump.pridatix.ParserChainConfig
import com.synerix.android.ump.pridatix.SpiderConfig
import selnevia.instagram.video.downloader.photo.app.App

open class ParserConfig {
    companion object {
        @JvmStatic
        var app: App? = null

        /**
         * Replace this before the first parse, because FbParser's lazies read it only once.
         */
        @JvmStatic
        var instance: ParserConfig = ParserConfig()

        @JvmStatic
        var listener: ((Throwable, String, String) -> Unit)? = null

        @JvmStatic
        var analyticsCallback: ((App?, String?, Bundle?) -> Unit)? = null

        /** Told of a parser's failure (the error and a detail text, may be null). */
        @JvmStatic
        var errorListener: ((Throwable, String?) -> Unit)? = null

        /** The same as errorListener. */
        var exceptionHandler: ((Throwable, String?) -> Unit)?
            get() = errorListener
            set(value) {
                errorListener = value
            }

        /** The current settings (instance). */
        val settings: ParserConfig
            get() = instance

        /** The same as Analytics. */
        val analytics: Analytics
            get() = Analytics
    }

    object Analytics {

        fun logParse(parseName: String, url: String, parseTags: String) {
        }

        /** The same as logParse. */
        fun sendParseEvent(parseName: String, url: String, parseTags: String) {
            logParse(parseName, url, parseTags)
        }

        fun sendEvent(event: String?, bundle: Bundle?) {
            // Does nothing when no callback is set; the app passed along may be null.
            analyticsCallback?.invoke(app, event, bundle)
        }
    }

    open fun getExtraTag(): String? = null

    open fun getBaseUrl(): String = ""

    open fun getExtraParams(): Map<String, Any> = HashMap()

    open fun getReferer(): String? {
        return null
    }

    open fun getProxy(): String? {
        return null
    }

    /**
     * With app null, listOfNotNull drops the whole group and flatten returns an empty list, so
     * SpiderInitializer keeps the registry's starting map. Otherwise the four script configs are
     * returned.
     */
    open fun getSpiderConfigs(): List<SpiderConfig> = listOfNotNull(app?.let {
        listOf(
            SpiderConfig.load(it, "pridaTix/fbdownloader_to.js", "fbdownloader.to"),
            SpiderConfig.load(it, "pridaTix/fdownloader_net.js", "fdownloader.net"),
            SpiderConfig.load(it, "pridaTix/likeedownloader.js", "likeedownloader.com"),
            SpiderConfig.load(it, "pridaTix/snapsave_app.js", "snapsave.app")
        )
    }).flatten()

    open fun getCodecs(): Set<String> = setOf("avc1", "mp4a")

    /**
     * SpiderInitializer installs this on the registry as parserChainConfig.
     */
    open fun getParserChainConfig(): ParserChainConfig = ParserChainConfig(
        mapOf("all" to 2),
        listOf(
            SpiderConfig("fbdownloader.to", weight = 3, supportType = "all"),
            SpiderConfig("fdownloader.net", weight = 3, supportType = "all"),
            SpiderConfig("likeedownloader.com", weight = 1, supportType = "all"),
            SpiderConfig("snapsave.app", weight = 1, supportType = "all")
        )
    )

    /**
     * These tags must equal the parsers' tags, because ParserChainBuilder looks each one up by
     * tag.
     */
    open fun getParserChainJson(): String = "[\"client\", \"spider\", \"server\"]".trim()

    open fun isParserListFixed(): Boolean {
        return true
    }

    open fun isDebugMode(): Boolean {
        return false
    }

    /** The parse server's address (getBaseUrl). */
    val host: String
        get() = getBaseUrl()

    /**
     * A property named referer would compile to a JVM getter getReferer(), which clashes with the
     * open function above, so the getter is renamed. The same holds for the properties that
     * follow.
     */
    @get:JvmName("refererValue")
    val referer: String?
        get() = getReferer()

    @get:JvmName("extraTagValue")
    val extraTag: String?
        get() = getExtraTag()

    @get:JvmName("proxyValue")
    val proxy: String?
        get() = getProxy()

    @get:JvmName("extraParamsValue")
    val extraParams: Map<String, Any>
        get() = getExtraParams()

    @get:JvmName("codecsValue")
    val codecs: Set<String>
        get() = getCodecs()

    @get:JvmName("debugModeValue")
    val isDebugMode: Boolean
        get() = isDebugMode()

}
