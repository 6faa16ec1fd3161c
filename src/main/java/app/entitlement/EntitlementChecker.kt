package app.entitlement

import billing.VipState

/**
 * Whether the user holds the entitlement that lifts a paid feature's gate (a reward ad, a limit):
 * every feature comes with VIP, so this is the VIP check.
 */
class EntitlementChecker private constructor() {

    /** [productId] null means any product; [feature] names the gated feature ("RewardAd" ...). */
    fun isEntitled(productId: String?, feature: String): Boolean = VipState.isVip

    companion object {
        private val instance = EntitlementChecker()

        @JvmStatic
        fun getInstance(): EntitlementChecker = instance
    }
}
