package app.ins.feed

/** Lazy log line of a user feed response; kind 4: UserFeedParser's input. */
class InsFeedLog(private val content: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> "UserFeedParser: content length=${content?.length ?: 0}"
        else -> "feed: $content"
    }
}
