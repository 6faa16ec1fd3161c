package app.access

import android.content.Context
import purchase.PurchaseHelper

/**
 * Which ad placements a user has unlocked: a VIP has every placement unlocked, so no ad is needed
 * for it.
 */
class FeatureAccess private constructor() {

    /** Whether [placement] (e.g. "RewardAd") is unlocked; [context] is not needed to tell. */
    fun isUnlocked(context: Context?, placement: String): Boolean = PurchaseHelper.isVip()

    companion object {
        private val instance = FeatureAccess()

        @JvmStatic
        fun getInstance(): FeatureAccess = instance
    }
}
