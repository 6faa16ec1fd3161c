/*
 * Shows an ad only when the platform does not flag its placement and isValid holds; otherwise
 * returns false without calling doShow.
 */
package ad.provider

import app.adsdk.AdSdk

abstract class BaseAd(val adType: RewardState, open var placement: String) : Ad {

    abstract fun createAdImpl(): AdInstance

    override fun show(placementName: String): Boolean {
        // With no platform set, this is false, so the show goes ahead.
        val isActivePlacement = AdSdk.platform?.canShowAd(placement, adType, placementName, true) == true
        return if (isActivePlacement || !isValid()) false else doShow(placementName)
    }

    abstract fun doShow(placementName: String): Boolean
}
