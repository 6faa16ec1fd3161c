/*
 * Formats a log line for a body string: type 0 labels it as a user agent, and any other value as a
 * parsed body.
 */
package app.ins.parser

class ParseBodyLog(
    private val body: String,
    private val type: Int
) : Function0<String> {
    override fun invoke(): String = when (type) {
        0 -> "parse: userAgent: $body"
        else -> "SoldeDex:: success parse: body: $body"
    }
}
