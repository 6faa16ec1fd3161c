package app.refresh

import androidx.lifecycle.MutableLiveData

/**
 * Signals the home screen follows: [homeRefresh] carries the time left of the no-ads reward
 * (it is app.actions.RewardState.remainingTime), which the home tab shows as a countdown.
 */
object RefreshSignals {

    @JvmField
    val homeRefresh: MutableLiveData<Long> = MutableLiveData()
}
