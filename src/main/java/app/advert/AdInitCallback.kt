package app.advert

import ad.provider.ActionInfo

/**
 * Which ad kinds the ad SDK loads as soon as it has started. The app's start ([kind] 0) loads
 * every enabled kind.
 */
class AdInitCallback(@JvmField val kind: Int) : (ActionInfo) -> Boolean {
    override fun invoke(adType: ActionInfo): Boolean = true
}
