package app.main

/**
 * The main screen's account follower: each change of the signed-in account redraws [host]'s
 * account panel (BindingObserver, its default kind).
 */
open class AccountRefresher(@JvmField val host: Host) {

    /** The screen part that shows the account. */
    class Host(@JvmField val panel: Panel)

    /** The account panel; [refresh] redraws it from the current account. */
    fun interface Panel {
        fun refresh()
    }
}

/** The main screen's lifecycle part that follows the account ([AccountRefresher]). */
class MainLifecycle(host: Host) : AccountRefresher(host)
