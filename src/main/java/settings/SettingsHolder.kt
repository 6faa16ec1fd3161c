package settings

import androidx.lifecycle.MutableLiveData

/**
 * The app-wide switches the download list reads: [enabled] is whether downloading is on; only an explicit
 * false turns it off (unset counts as on).
 */
class SettingsHolder private constructor() {

    @JvmField
    val enabled: MutableLiveData<Boolean> = MutableLiveData()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { SettingsHolder() }

        @JvmStatic
        fun getInstance(): SettingsHolder = instance
    }
}
