/*
 * Waits briefly, then shows one startup ad chosen by the ordinal of the configured full-screen ad
 * type. Each branch does nothing when any lookup along its chain yields null.
 */
package app.advert

import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import kotlinx.coroutines.delay

suspend fun tryToShowStartupAds(activity: PurchaseActivity) {
    delay(100)
    // Picks the startup ad by the ordinal of the configured full-screen ad type
    when (AdvertHelper.getFullScreenAdType().ordinal) {
        1 -> {
            AdvertHelper.getCachedAd(
                AdvertHelper.getSplashAdUnitId(),
                "OpenInterstitialAd"
            )?.show("OpenInterstitialAd")
        }

        // Ordinal 4 launches the native interstitial only if the ad manager holds a current ad for
        // the exit ad unit and that ad reports itself valid.
        4 -> {
            val exitAdUnitId = AdvertHelper.getExitAdUnitId()
            AdvertHelper.getAdManager()
                ?.findAd(exitAdUnitId)
                ?.currentAd
                ?.takeIf { it.isValid() }
                ?.also {
                    AdvertHelper.launchNativeInterstitial(activity, "OpenInterstitialAd")
                }
        }

        else -> {
            AdvertHelper.getAdManager()?.findAd(AdvertHelper.getBannerAdUnitId())?.fetchAd()?.show(
                "OpenInterstitialAd"
            )
        }
    }
}
