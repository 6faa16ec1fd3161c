package app.ads.fullscreen

import ad.provider.ActionInfo

/**
 * The show callback a full-screen ad reports with until its loader gives it its own; it also
 * records on the ad that its content appeared.
 */
class FullScreenAdLoadCallback(val ad: BaseFullScreenAd, adType: ActionInfo, adUnitId: String?) :
    AdShowCallback(adType, adUnitId.orEmpty(), ad.platform) {

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        ad.shown2 = true
    }
}
