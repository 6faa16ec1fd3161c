/*
 * Builds the completion debug message only when invoked, showing success for code 2000 and
 * otherwise the whole result.
 */
package app.parser

import app.fb.parse.FBParseResult
import parsing.ParseResult2

class CompleteParseLog(private val result: ParseResult2<FBParseResult>) : () -> Any {
           override fun invoke() = "FbdParser:: ClientParser parse complete: " + if (result.code == 2000) "success" else "fail, " + result
}
