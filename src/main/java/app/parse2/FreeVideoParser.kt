package app.parse2

import app.action.DeferredAction
import app.ins.parser.InsPostParser4
import com.synerix.android.ump.ins.data.InsPostData
import events.EventBus
import org.json.JSONObject
import ump.parse.HttpRequestHelper

/**
 * The "freevideo" reptile: it reads the post link's page, takes the post JSON embedded in it and
 * parses that into the post (TaskInvoker runs the three steps and logs the timed events).
 */
object FreeVideoParser {

    /** The object itself, as Java callers reach it (FreeVideoParser.instance). */
    @JvmField
    val instance: FreeVideoParser = this

    private val postKeys = listOf("\"xdt_shortcode_media\":", "\"shortcode_media\":")

    /** The HTML of the page at [url], or null when the reply has no body. */
    @JvmStatic
    fun fetchPage(url: String): String? =
        HttpRequestHelper.fetch(url, null).use { it.body?.string() }

    /**
     * The post object embedded in [page] (the text of the first "xdt_shortcode_media" or
     * "shortcode_media" object, braces matched), or null when the page holds none.
     */
    @JvmStatic
    fun extractJson(page: String?): String? {
        page ?: return null
        val result = postKeys.firstNotNullOfOrNull { key ->
            val at = page.indexOf(key)
            if (at < 0) null else objectAt(page, page.indexOf('{', at + key.length))
        }
        EventBus.dispatcher.post(DeferredAction(result, 1))
        return result
    }

    /** The post of [json], or null when there is no JSON. */
    @JvmStatic
    fun parsePostData(json: String?): InsPostData? {
        json ?: return null
        return InsPostParser4.parsePostData(JSONObject(json))?.also { it.parseClient = "ReptileFreeVideo" }
    }

    /** The JSON object that starts at [start] in [text], skipping braces inside strings. */
    private fun objectAt(text: String, start: Int): String? {
        if (start < 0) return null
        var depth = 0
        var inString = false
        var escaped = false
        for (i in start until text.length) {
            val c = text[i]
            if (inString) {
                when {
                    escaped -> escaped = false
                    c == '\\' -> escaped = true
                    c == '"' -> inString = false
                }
                continue
            }
            when (c) {
                '"' -> inString = true
                '{' -> depth++
                '}' -> if (--depth == 0) return text.substring(start, i + 1)
            }
        }
        return null
    }
}
