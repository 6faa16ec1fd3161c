package ads

import ad.provider.ActionInfo
import ad.provider.BaseAd
import app.adsdk.AdSdk as AdCenter

/**
 * A base class providing a mechanism to conditionally block a showing behavior.
 */
abstract class AdShowGuard(info: ActionInfo, placement: String) : BaseAd(info, placement) {

    /**
     * Returns whether the show action is currently blocked/disabled.
     *
     * @param info The action info of this ad.
     */
    open fun isBlocked(info: ActionInfo): Boolean = false

    /**
     * A convenience function used to report an event to the tracker of [AdCenter.platform].
     */
    protected fun reportEvent(
        platform: String,
        source: String?,
        adSource: String
    ) {
        // Only report when a platform with a tracker is available
        AdCenter.platform?.getTracker()?.onAdLoaded(
            platform,
            adType,
            placement,
            source,
            adSource
        )
    }

    // Whether this ad has been shown successfully.
    var shown: Boolean = false
        /**
         * Written by this class's show, and reset by the loader when a dismissed ad is offered again.
         */
        internal set

    /**
     * When this returns true, [show] does nothing and returns false.
     */
    protected abstract fun isReady(): Boolean

    /**
     * Final, so subclasses can affect showing only through isBlocked and isReady, which are
     * checked in that order before super.show.
     */
    final override fun show(placement: String): Boolean {
        if (isBlocked(adType)) {
            return false
        }

        if (isReady()) {
            return false
        }

        // shown only ever changes to true, and only when super.show reports success; a failed show
        // leaves it as it was.
        return super.show(placement).also {
            if (it) {
                shown = true
            }
        }
    }
}
