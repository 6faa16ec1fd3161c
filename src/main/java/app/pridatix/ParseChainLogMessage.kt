/*
 * Lazily builds a log line naming a parser and its comma-joined chain tags.
 */
package app.pridatix

internal class ParseChainLogMessage(private val parser: BaseParser<*>, private val tags: List<String>) : () -> Any {
    override fun invoke() = "buildParseChain >>> ${parser}, orders: ${tags.joinToString { it }}"
}
