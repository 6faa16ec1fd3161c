/*
 * Holds one spider parse with fixed arguments so it can be started later as a suspend call.
 */
package app.parser

import android.os.Bundle
import app.fb.parse.FBParseResult
import app.parse.ParseResult2
import com.synerix.android.ump.pridatix.SpiderConfig

class FbdSpiderParseCoroutine(
	private val fbdSpiderParser: FbdSpiderParser,
	private val spiderParseConfig: SpiderConfig,
	private val listener: ParseResult2<FBParseResult>,
	private val result: Bundle?
) {
	suspend fun run(): Any? {
		// A null result is replaced by an empty Bundle before parsing.
		return fbdSpiderParser.parseWithSpider(spiderParseConfig, listener, result ?: Bundle())
	}
}
