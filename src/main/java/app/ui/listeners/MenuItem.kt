package app.ui.listeners

import androidx.annotation.DrawableRes

/** One playback speed of the speed menu: its value, icon and label. */
class MenuItem(val speed: Float, @DrawableRes val iconRes: Int, val title: String)
