package app.messages

/** The debug line of a feed page's login-view decision. [kind] is the index its caller passes. */
class FlagMessage(private val flag: Boolean, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "updateVisibility: shouldShowLogin: $flag"
}
