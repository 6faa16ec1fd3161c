package billing

import androidx.lifecycle.MutableLiveData
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

/**
 * The VIP state the application keeps: the entitlements it was last given, the developer screen's
 * debug flag, and the combined value ([isVip]) that [vipLiveData] carries to the screens.
 */
object VipStatus {
    /** The combined value last posted to [vipLiveData]: purchased or debug VIP. */
    @JvmStatic
    var isVip: Boolean = false

    /** The developer screen's "debug VIP" switch, as read at start. */
    @JvmStatic
    var isDebugVip: Boolean = false

    /** The entitlements last handed over by [updateEntitlements]. */
    @JvmStatic
    var entitlements: List<EntitlementsBean> = emptyList()
        private set

    /** Whether the user has paid: a valid entitlement, or the purchase side's own VIP answer. */
    @JvmStatic
    val isPurchased: Boolean
        get() = entitlements.any { it.isValid() } || VipState.isVip

    /** The same live data the screens observe through [VipState]. */
    @JvmStatic
    val vipLiveData: MutableLiveData<Boolean>
        get() = VipState.vipLiveData

    @JvmStatic
    fun updateEntitlements(list: List<EntitlementsBean>) {
        entitlements = list
    }
}
