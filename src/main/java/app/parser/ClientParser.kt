/*
 * Fetches a client-side parse for a URL and turns it into a ParseResult2. It reports 2000
 * "success" only when the FBParseResult has media, and otherwise reports the response's code or
 * 7700. Along the way it sends start, success or fail analytics events, notifies
 * ParserConfig.errorListener on failure and logs the cost.
 */
package app.parser

import android.os.Bundle
import androidx.core.os.bundleOf
import app.fb.parse.FBParseResult
import app.pridatix.BaseParser
import parsing.ParseResult2
import com.android.billingclient.api.L_2
import com.synerix.android.ump.fb.exception.ClientParseFailException
import events.EventBus as AppLogger
import parser.FbParser
import parser.ParserConfig
import quaneza.parser.ClientCallback
import quaneza.parser.UrlBuilder

class ClientParser(tag: String, onParsed: ((Bundle) -> Unit)?) : BaseParser<FBParseResult>(tag,onParsed) {

	override fun isTerminal(): Boolean
		= false

	override suspend fun parse(result: ParseResult2<FBParseResult>, logExtra: Bundle): ParseResult2<FBParseResult> {
		val start = System.currentTimeMillis()
		ParserConfig.Analytics.sendEvent("parse_client_new_start", bundleOf(Pair("site", result.url)))
		AppLogger.debug(StartParseLog)

		// These defaults stand whenever the client call throws, because the exception is printed
		// and swallowed.
		var clientResult = ""
		var fbResult: FBParseResult? = null
		var clientRsp: ParseResult2<FBParseResult>? = null
		try {
			val callback = ClientCallback(result.url, System.currentTimeMillis())
			val url = UrlBuilder.build(result.url)
			clientRsp = L_2().y(url, callback)
			fbResult = clientRsp.data
			clientResult = clientRsp.info
		} catch (t: Throwable) {
			t.printStackTrace()
		}

		// Even a non-null result without media counts as a failure.
		val hasFbMedia = fbResult != null && fbResult.hasMedia()
		val finalResult: ParseResult2<FBParseResult> = if (hasFbMedia) {
			ParseResult2(result.url, 2000, "success", fbResult, info = clientResult)
		} else {
			// Code 7700 is used when there is no response at all. In that case the cause in the
			// result becomes the string "null".
			val parseErrorCode = clientRsp?.code ?: 7700
			val error = "[" + (clientRsp?.code ?: 7700) + "][" + clientRsp?.cause + "] [" + result.url + "] [" + clientResult + "]"
			val parseError = ClientParseFailException(parseErrorCode, error)
			ParserConfig.errorListener?.invoke(parseError, null)
			ParseResult2(result.url, clientRsp?.code ?: 7700, clientRsp?.cause.toString(), null, info = clientResult)
		}
		AppLogger.debug(CompleteParseLog(finalResult))

		ParserConfig.Analytics.sendParseEvent("ClientParser", result.url, "")
		if (finalResult.code == 2000) {
			ParserConfig.Analytics.sendEvent(
				"parse_client_new_success",
				bundleOf(
					Pair("site", result.url),
					Pair("species", FbParser.classifyUrl(result.url) + "_" + FbParser.classifyUrl(finalResult.info)),
					Pair("time", ((System.currentTimeMillis() - start + 500) / 1000).toString())
				)
			)
		} else {
			val isIpBan = FbParser.classifyUrl(finalResult.info) == "ipBan"
			ParserConfig.Analytics.sendEvent(
				"parse_client_new_fail",
				bundleOf(
					Pair("site", result.url),
					Pair("code", finalResult.code.toString()),
					Pair("real_cause", finalResult.cause),
					Pair("species", FbParser.classifyUrl(result.url) + "_" + FbParser.classifyUrl(finalResult.info)),
					Pair("time", ((System.currentTimeMillis() - start + 500) / 1000).toString())
				)
			)
		}
		FbParser.logger.log(CostParseLog(start, finalResult, result.url))
		return finalResult
	}

}
