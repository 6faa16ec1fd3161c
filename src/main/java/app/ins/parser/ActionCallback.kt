package app.ins.parser

/** Lazy log line of a post's like count (InsPostParser). */
class ActionCallback(private val likeCount: Int) : () -> Any? {
    override fun invoke(): Any? = "InsPostParser: likeCount=$likeCount"
}
