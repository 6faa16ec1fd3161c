package billing

import androidx.lifecycle.MutableLiveData
import purchase.PurchaseHelper

/** Whether the user is VIP now. */
object VipState {
    @JvmStatic
    val isVip: Boolean
        get() = PurchaseHelper.isVip()

    /** Whether the user is VIP, posted by the app whenever it changes; screens observe it. */
    @JvmField
    val vipLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
