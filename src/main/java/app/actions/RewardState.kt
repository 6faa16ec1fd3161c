package app.actions

import androidx.lifecycle.MutableLiveData
import retry.RequestPolicy
import welfare.TimeCounter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The no-ads welfare reward: while it runs, non-reward ads are held back. [noAdsTimeCounter]
 * counts its time and tells NoAdsToggleHandler (kind 0), which keeps [welfareActive] and
 * [remainingTime] and, when the reward ends, drops [retryPolicy] from [policyQueue].
 */
object RewardState {

    @JvmField
    var welfareActive: Boolean = false

    /** The remaining time of the reward as last told (0 or less when it is off); the home tab shows it. */
    @JvmField
    val remainingTime: MutableLiveData<Long> = app.refresh.RefreshSignals.homeRefresh

    @JvmField
    val noAdsTimeCounter: Lazy<TimeCounter> = lazy { ConfigSupplier(0).invoke() as TimeCounter }

    /** The no-ads task queued while the reward runs. */
    @JvmField
    var retryPolicy: RequestPolicy? = null

    @JvmField
    val policyQueue: MutableList<RequestPolicy> = CopyOnWriteArrayList()

    /** Ends the reward: told a remaining time of 0, the handler turns it off. */
    @JvmStatic
    fun reset() {
        NoAdsToggleHandler(0).invoke(0L)
    }
}
