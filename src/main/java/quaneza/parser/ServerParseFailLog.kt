/*
 * Log message for a failed server parse, showing the Functions error code, the string code and the
 * details in brackets.
 */
package quaneza.parser

import com.google.firebase.functions.FirebaseFunctionsException

private class ServerParseFailLog(
    val code: FirebaseFunctionsException.Code?,
    val details: Any?,
    val code0: String
) : () -> String {
    override fun invoke(): String {
        return "parseInner: fbd server parse failed ! 【$code】【$code0】【$details】"
    }
}
