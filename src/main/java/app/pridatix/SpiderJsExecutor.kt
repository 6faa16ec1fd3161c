/*
 * Runs a configured spider script against a page URL and wraps the outcome in a ParseResult.
 * parseUrl fills the script's URL placeholder, evaluates the script with JsExecutor, and passes a
 * string result to the JsonSpiderParser. It then posts a timing log through getLogger's bus. A
 * Ref.ObjectRef carries the eval result out of the run block, so the log message and the returned
 * result can both read it.
 */
package app.pridatix

import app.parser.JsonSpiderParser
import app.fb.parse.FBParseResult

import app.js.JsEvalResult

import events.EventBus

import parsing.ParseResult

import com.synerix.android.ump.jsrunner.JsExecutor
import com.synerix.android.ump.pridatix.SpiderConfig

import android.app.Application

import kotlin.jvm.internal.Ref

object SpiderJsExecutor {

    /** This object, in the form some callers read it. */
    val instance: SpiderJsExecutor
        get() = this

    fun getLogger(): EventBus.Default {
        val bus = EventBus.Default
        bus.tag("SpiderJsExecutor:::")
        return bus
    }

    suspend fun parseUrl(
        app: Application,
        url: String,
        config: SpiderConfig,
        onParsed: JsonSpiderParser
    ): ParseResult<FBParseResult> {
        // The element stays null when the substituted script is empty, so the log and the 10002
        // result then carry no eval result.
        val jsEvalResult = Ref.ObjectRef<JsEvalResult>()
        // Substitute the page URL, escaped as string-literal text, into the spider script before running it.
        val media = config.js.replace("_synerix_url_", escapeJsStringContent(url)).takeIf { it.isNotEmpty() }?.run {
            jsEvalResult.element = JsExecutor.evaluate(app, this)
            // A non-string eval result makes the block yield null, which leads to the 10002 result
            // below.
            onParsed(jsEvalResult.element.result as? String ?: return@run null)
        }
        getLogger().post(SpiderLogMessage(0, config, jsEvalResult))
        return if (media != null) {
            ParseResult(
                url,
                code = 2000,
                msg = "success",
                data = media,
                spiderEvalResult = jsEvalResult.element
            )
        } else {
            ParseResult(url, code = 10002, msg = "spider parse no data", data = null, spiderEvalResult = jsEvalResult.element)
        }
    }

    /**
     * Escapes text for the inside of a JS string literal. Quotes, backtick, backslash and $ get a
     * backslash, so the URL cannot end any quoted string or start a template substitution. CR, LF,
     * U+2028 and U+2029 become escape sequences. For example, a'b$c becomes a\'b\$c.
     */
    private fun escapeJsStringContent(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\', '\'', '"', '`', '$' -> sb.append('\\').append(c)
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
