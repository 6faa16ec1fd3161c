package app.dispatch

/** A debug line of the drawer's click handler, built only when it is logged; kind 1: the night-mode row was tapped. */
class MessageSupplier(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> "onClick: nightMode: isNightMode: " + app.dispatch2.WindowDecorHelper.isNight()
        else -> "onClick: kind $kind"
    }
}
