package core

import purchase.PurchaseHelper

/**
 * Whether the user has bought VIP.
 */
object PremiumState {

    fun isPremium(): Boolean = PurchaseHelper.isVip()
}
