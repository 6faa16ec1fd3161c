package billing

import purchase.PurchaseHelper

/** Whether the user is VIP now. */
object VipState {
    @JvmStatic
    val isVip: Boolean
        get() = PurchaseHelper.isVip()
}
