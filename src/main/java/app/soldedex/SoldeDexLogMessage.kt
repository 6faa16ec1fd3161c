/*
 * Log message whose text depends on kind: 0 for a shortcode, 1 for a string's length (abc gives
 * 3), and any other kind for an FBParseResult. A value of the wrong type throws ClassCastException
 * when invoked.
 */
package app.soldedex

import app.fb.parse.FBParseResult

class SoldeDexLogMessage(val value: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> "getMediaId: shortCode: " + value as String
        1 -> "InsUserInfoParserTT:: parseFirstPage: content.length: " + (value as String).length
        else -> "FbdParser:: ClientReptile-Quaneza parse complete: " + value as FBParseResult
    }
}
