/*
 * Builds log text only when the logger asks for it: type 0 formats a job-status response, type 1 a
 * story JSON string, and any other type a URL. A null text prints as "null".
 */
package quaneza.parser

class DebugLogMessage(
    private val text: String?,
    private val type: Int
) : Function0<String> {
    override fun invoke(): String = when (type) {
        0 -> "FbdParser:: ClientReptile-Quaneza parse: json.result=$text"
        1 -> "getStoryStrInfo: jsonString: $text"
        else -> "getLocalResId: url: $text"
    }

}
