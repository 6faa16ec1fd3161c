package app.ui

import app.core.ViewUtils2

/** Colors of the app theme. */
object ThemeColors {
    /** The accent color (R.color.colorAccent). */
    @JvmStatic
    fun accentColor(): Int = ViewUtils2.getAccentColor()
}
