package app.instagram.parser

/** Lazy log line about a URL; kind 5: the story lookup sends its URL. */
class UrlLog(private val url: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> "StoryVipParserTT:: sendStoryUrl: url: $url"
        else -> "url: $url"
    }
}
