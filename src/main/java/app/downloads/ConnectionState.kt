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

    fun setForeground(value: Boolean) {
        val wasActive: Boolean = active
        foreground = value
        foregroundLive.postValue(value)
        val isActive = foreground || overlayShown
        // activeLive is notified only when the combined value flips.
        if (wasActive != isActive) {
            active = isActive
            activeLive.setValue(isActive)
        }
    }
}
