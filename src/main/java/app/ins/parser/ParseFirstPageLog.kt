/*
 * Formats a log line: kind 0 reports only the content length, and any other kind prints the whole
 * content.
 */
package app.ins.parser

class ParseFirstPageLog(
    private val content: String,
    private val kind: Int
) : Function0<String> {

    override fun invoke(): String = when (kind) {
        0 -> "InsUserId:: parseFirstPage: content.length: ${content.length}"
        else -> "StoryLoginHelperTT:: getStoryUrl2: content: $content"
    }
}
