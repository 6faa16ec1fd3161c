package app.callbacks

/** Log line; kind 20: the multi layout takes a player control view. */
class ResultLambda(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> "bindPlayer multi layout: controlView: $target"
        else -> "ResultLambda($kind): $target"
    }
}
