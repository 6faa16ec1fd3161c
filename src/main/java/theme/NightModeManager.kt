package theme

import app.dispatch2.WindowDecorHelper

/** The app's night-mode flag as the application sets it at start; kept by [WindowDecorHelper]. */
object NightModeManager {
    @JvmStatic
    var isNightMode: Boolean
        get() = WindowDecorHelper.nightMode
        set(value) {
            WindowDecorHelper.nightMode = value
        }
}
