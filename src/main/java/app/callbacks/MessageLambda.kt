package app.callbacks

/** Log line; kind 18: the music layout takes a player control view. */
class MessageLambda(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        18 -> "bindPlayer music layout: controlView: $target"
        else -> "MessageLambda($kind): $target"
    }
}
