/*
 * Builds, only when invoked, a log line naming the spider and its complete result.
 */
package app.parser

import app.fb.parse.FBParseResult
import app.model.ParseResult

internal class SpiderParseCompleteLog(
    private val spiderName: String,
    private val result: ParseResult<FBParseResult>
) : () -> String {
    override fun invoke(): String {
        return "FbdParser:: SpiderParser($spiderName) parse complete: $result}"
    }

}
