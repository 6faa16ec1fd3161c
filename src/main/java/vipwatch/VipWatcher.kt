package vipwatch

import android.app.Application
import androidx.lifecycle.Observer
import billing.VipStatus
import kotlinx.coroutines.launch
import purchase.PurchaseHelper
import startup.AppScope

/** Keeps the application's VIP state in step with the purchase side while the process lives. */
object VipWatcher {
    /** A live-data observer that hands each change to [action]. */
    @Suppress("FunctionName")
    @JvmStatic
    fun ObserverAdapter(action: (Any?) -> Any?): Observer<Any?> = Observer { action(it) }

    /**
     * Follows the purchase side's VIP answer: each change recomputes the combined value (purchased
     * or debug VIP) and posts it to [VipStatus.vipLiveData] when it differs from the last one.
     */
    @JvmStatic
    fun init(application: Application) {
        AppScope.scope.launch {
            PurchaseHelper.vipState.collect {
                val isVip = VipStatus.isPurchased || VipStatus.isDebugVip
                if (VipStatus.isVip != isVip) {
                    VipStatus.isVip = isVip
                    VipStatus.vipLiveData.postValue(isVip)
                }
            }
        }
    }
}
