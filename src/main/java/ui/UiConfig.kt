package ui

import vipwatch.VipHandler

/** Settings the app's shared UI parts read, set once by the application. */
object UiConfig {
    /** Tells the UI parts whether the user is VIP; null until the application sets it. */
    @JvmStatic
    var vipHandler: VipHandler? = null
}
