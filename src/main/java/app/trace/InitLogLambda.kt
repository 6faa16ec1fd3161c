package app.trace

/** Log line of a view holder being set up; kind 7: the highlights tab pager of a user page. */
class InitLogLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any = when (kind) {
        7 -> "PagerViewHolder:: init"
        else -> "init: $kind"
    }
}
