package app.dispatch

/** A debug log line of the drawer's menu handler, built only when logged; kind 1: the night-mode item was tapped. */
class MessageSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> "onClick: nightMode, isNight=${app.dispatch2.WindowDecorHelper.isNight()}"
        else -> null
    }
}
