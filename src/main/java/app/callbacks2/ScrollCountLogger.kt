package app.callbacks2

/** The debug line of a feed page scrolled near its end. [kind] is the index its caller passes. */
class ScrollCountLogger(
    private val size: Int,
    private val lastVisible: Int,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = "onScrolled: size: $size, lastVisible: $lastVisible"
}
