package app.ads

import adconfig.AdOneDayConfig

/** The ad-side VIP offers. */
object AdVipConfig {
    /** Whether the one-day ad-free ("ad one day") offer is on. */
    fun isOneDayVip(): Boolean = AdOneDayConfig.isEnabled()
}
