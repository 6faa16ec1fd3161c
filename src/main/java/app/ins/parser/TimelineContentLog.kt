package app.ins.parser

/** Lazy log line of a profile timeline response; kind 2: ProfileTimelineParser's input. */
class TimelineContentLog(private val kind: Int, private val content: String?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> "ProfileTimelineParser: content length=${content?.length ?: 0}"
        else -> "timeline content: $content"
    }
}
