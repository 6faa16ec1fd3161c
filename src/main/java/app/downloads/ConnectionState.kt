package app.downloads

import androidx.lifecycle.y_2

object ConnectionState {

    @JvmField
    val foregroundLive: y_2<Boolean> = y_2<Boolean>()
    @JvmField
    var foreground = false

    @JvmField
    val activeLive: y_2<Boolean> = y_2<Boolean>()
    @JvmField
    var overlayShown = false

    /**
     * Recomputed only in setForeground; changing overlayShown alone does not update it.
     */
    @JvmField
    var active: Boolean = foreground || overlayShown

    fun setForeground(value: Boolean) {
        val wasActive: Boolean = active
        foreground = value
        foregroundLive.j(value)
        val isActive = foreground || overlayShown
        // activeLive is notified only when the combined value flips.
        if (wasActive != isActive) {
            active = isActive
            activeLive.k(isActive)
        }
    }
}
