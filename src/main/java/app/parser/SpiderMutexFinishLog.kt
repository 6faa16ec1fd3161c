/*
 * Builds, only when invoked, a multi-line log text with the spider name, the elapsed milliseconds
 * and the result data.
 */
package app.parser

import app.fb.parse.FBParseResult
import app.model.ParseResult

internal class SpiderMutexFinishLog(
    private val spiderName: String,
    private val costMillis: Long,
    private val result: ParseResult<FBParseResult>
) : () -> String {
    override fun invoke(): String {
        return "SpiderParser($spiderName) Mutex finish result <<<<< \n" +
                "cost time: $costMillis\n" +
                "data = \n${result.data}"
    }
}
