package app.instagram.parser

/** Lazy log line about a response body; kind 3: the story lookup's backend answer. */
class ContentLog(private val content: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> "StoryVipParserTT:: sendStoryUrl: response: $content"
        else -> "content: $content"
    }
}
