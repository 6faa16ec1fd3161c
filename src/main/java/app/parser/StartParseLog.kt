/*
 * A singleton lambda that yields the fixed parse-start debug message.
 */
package app.parser

object StartParseLog : () -> Any {
    override fun invoke() = "FbdParser:: ClientParser parse start..."
}
