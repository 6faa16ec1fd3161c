package app.ins.content

/** Lazy log line of a feed response body; kind 2: FeedItemsParser's input. */
class FeedContentLog(private val content: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> "FeedItemsParser: content length=${content?.length ?: 0}"
        else -> "feed content: $content"
    }
}
