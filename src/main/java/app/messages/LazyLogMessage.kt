package app.messages

/**
 * A debug line built only when it is logged. [kind] is the index its caller passes; kind 3: the
 * pick made in the preview's speed menu.
 */
class LazyLogMessage(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "MenuHelper select: $target"
}
