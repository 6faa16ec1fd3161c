package app.refresh

import androidx.lifecycle.MutableLiveData

/** Signals that ask a screen to reload; the home screen refreshes when [homeRefresh] changes. */
object RefreshSignals {

    @JvmField
    val homeRefresh: MutableLiveData<Boolean> = MutableLiveData()
}
