package app.downloads

import androidx.lifecycle.MutableLiveData

object ConnectionState {

    @JvmField
    val foregroundLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField
    var foreground = false

    @JvmField
    val activeLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField
    var overlayShown = false

    /**
     * Recomputed only in setForeground; changing overlayShown alone does not update it.
     */
    @JvmField
    var active: Boolean = foreground || overlayShown

    /** The same value as [active], as a field under the name Java readers use; setForeground keeps it in step. */
    @JvmField
    var isAdslOpen: Boolean = active

    /** The same value as [active], as a field under the name the notification-permission step reads; setForeground keeps it in step. */
    @JvmField
    var connected: Boolean = active

    /** The same VIP state under the name the parse dialog and the recent-download row read. */
    val isConnected: Boolean get() = active

    fun setForeground(value: Boolean) {
        val wasActive: Boolean = active
        foreground = value
        foregroundLive.postValue(value)
        val isActive = foreground || overlayShown
        // activeLive is notified only when the combined value flips.
        if (wasActive != isActive) {
            active = isActive
            isAdslOpen = isActive
            connected = isActive
            activeLive.setValue(isActive)
        }
    }

    /** The same value as [active], under the name the download list reads. */
    val isNetworkEnabled: Boolean
        get() = active

    /** The same value as [active], under the name the promo dialog's VIP check reads. */
    @JvmStatic
    val isActive: Boolean
        get() = active

    /** The same value as [active], under the name the home tab reads. */
    @JvmStatic
    val isAvailable: Boolean
        get() = active
}
