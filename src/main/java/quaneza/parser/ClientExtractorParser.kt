/*
 * Turns fetched page text into an FBParseResult by running SharePageParser on it, and logs timing
 * and progress along the way. It is used as a function of page text and final URL, and it either
 * returns a result that contains media or throws a BaseParseException.
 */
package quaneza.parser

import androidx.core.os.bundleOf
import app.fb.parse.FBParseResult
import app.instagram.parser.SharePageParser
import com.synerix.android.ump.base.exception.BaseParseException
import events.EventBus
import parser.FbParser
import parser.ParserConfig

/** 客户端提取解析：结果无效时抛出 [BaseParseException] */
class ClientExtractorParser(
    private val originalUrl: String,
    private val requestBegin: Long,
) : (String, String) -> FBParseResult? {

    /** @return 解析成功且含媒体时返回 [FBParseResult] */
    override operator fun invoke(page: String, newUrl: String): FBParseResult? {
        var result: FBParseResult? = null
        // requestBegin is the caller's start time, so this logs how long the request took before
        // parsing began.
        FbParser.logger.debug { "http request cost:  ${System.currentTimeMillis() - requestBegin}" }
        FbParser.logger.debug(ParseWebPageLog(0, originalUrl, newUrl))

        val eventBus = EventBus.instance
        eventBus.log { "FbdParser:: ClientExtractor parse start..." }

        // Only a BaseParseException escapes this block; any other failure is logged and swallowed,
        // leaving result null.
        runCatching {
            result = SharePageParser.parseShareLink(originalUrl, page, newUrl)
            eventBus.log { "FbdParser:: ClientExtractor parse complete: success" }
            result?.hasMedia()
            ParserConfig.Analytics.logParse("ClientExtractor", originalUrl, "")
        }.onFailure { t ->
            eventBus.log(ParserLogSupplier(t, 0))
            ParserConfig.Analytics.logParse("ClientExtractor", originalUrl, "")
            // A parser exception is reported as an analytics event with the site, code, message
            // and URL class, then rethrown unchanged.
            if (t is BaseParseException) {
                FbParser.logger.error { "新方案 错误上报::: " + t.code + " : " + newUrl }

                ParserConfig.Analytics.sendEvent(
                    "new_parse_error_report",
                    bundleOf(
                        Pair("site", originalUrl),
                        Pair("code", t.code.toString()),
                        Pair("real_cause", t.message),
                        Pair("species", FbParser.classifyUrl(newUrl))
                    )
                )
                throw t
            }
        }

        // 没有解析到媒体资源时，抛出异常
        if (result == null || result?.hasMedia() != true) {
            // This check also catches the swallowed failures above, so every failure leaves the
            // method as a BaseParseException.
            val exception = BaseParseException(8811, "new extract result invalid")
            throw exception
        }
        return result
    }
}
