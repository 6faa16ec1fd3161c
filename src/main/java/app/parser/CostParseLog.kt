/*
 * Builds the message on invocation, so the cost is measured from start to the moment it is logged.
 */
package app.parser

import app.fb.parse.FBParseResult
import parsing.ParseResult2

class CostParseLog(private val start: Long, private val result: ParseResult2<FBParseResult>, private val url: String) : () -> Any {
      override fun invoke(): Any {
        var cost = System.currentTimeMillis() - start
          return "parsePost -> client_new_parse end: cost: $cost ; url = $url, result.code=${result.code}"
      }
}
