package vip

import android.content.Context
import android.content.SharedPreferences
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.synerix.android.appcontext.AppContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import purchase.PurchaseHelper

/** The VIP state as the VIP listeners change it: the live value, where it is kept, and the store client. */
object VipManager {
    /** Whether the user is VIP now (the purchase side's state). */
    @JvmField
    val vipState: MutableStateFlow<Boolean> = PurchaseHelper.vipState

    /** The purchase preferences, where "is_vip" is kept. */
    @JvmField
    val vipStatusSp: Lazy<SharedPreferences> = lazy {
        AppContextHolder.appContext.getSharedPreferences("purchase_pref", Context.MODE_PRIVATE)
    }

    /** The store client once billing has been set up, else null. */
    @JvmStatic
    fun getBillingClient(): BillingClient? = BillingManager.INSTANCE?.billingClient
}
