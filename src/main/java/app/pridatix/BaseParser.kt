package app.pridatix

import parsing.ParseResult

import android.os.Bundle

import app.soldedex.MediaItem

/**
 * One link in a parser chain; each parser hands its merged result to next.
 */
abstract class BaseParser<T>(
    val tag: String,
    private val onParsed: ((Bundle) -> Unit)?
) {

    var next: BaseParser<T>? = null

    open fun isTerminal() = false

    /** Whether this parser is left out of the chain; none is by default. */
    open fun shouldSkip(): Boolean = false

    open fun mergeResult(prevResult: ParseResult<T>, result: ParseResult<T>) = result

    open suspend fun handle(
        prevResult: ParseResult<T>,
        arguments: Bundle,
        spiderSwitch: Boolean
    ): ParseResult<T> {
        SpiderJsExecutor.getLogger()
            .post(MediaItem(this@BaseParser, 1))
        // With the switch set, this parser is skipped and the previous result goes on down the chain.
        if (spiderSwitch) {
            return next?.handle(prevResult, arguments, spiderSwitch) ?: prevResult
        }
        val result = parse(prevResult, arguments)
        onParsed?.invoke(arguments)
        // Appends this tag to the shared arguments, so the bundle lists every parser that ran, in
        // order.
        val tags = arguments.getStringArrayList("parser_chain_tags") ?: arrayListOf()
        tags.add(tag)
        arguments.putStringArrayList("parser_chain_tags", tags)
        // Code 2000 stops the chain here unless this parser is terminal.
        if (result.code == 2000 && !isTerminal()) return result
        // With no next parser, this parser's own result is returned unmerged.
        return next?.handle(mergeResult(prevResult, result), arguments, spiderSwitch) ?: result
    }

    abstract suspend fun parse(prevResult: ParseResult<T>, arguments: Bundle): ParseResult<T>

}
