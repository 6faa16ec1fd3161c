/*
 * When the startup animation ends, navigation to the main screen is scheduled first, and then a
 * startup ad is chosen and shown on the main thread. The ad is skipped when all of these hold:
 * delayed ads are on, ConnectionState.active is false, the tier is neither BAD nor LOWER, the
 * SUBSCRIPTION_LAUNCH window may show, and the splash product list is non-empty. delayToNextPage
 * applies the same gate and opens the paywall in that case.
 */
package app.startup3

import ac.SimpleAnimatorListener
import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import app.downloads.ConnectionState
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.PerformanceTier
import app.window.check.WindowControlManager
import app.window.check.WindowType

/**
 * Listens for the startup animation end to trigger navigation and the startup ad.
 */
internal class AnimationEndListener(
    private val activity: StartupActivity,
) : SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        // This call comes before the ad gate, so navigation is scheduled even when the method
        // returns early below.
        activity.startMainWithDelay(showDelayedAd = true)

        if (AdvertHelper.isDelayShowAd && !ConnectionState.active) {
            // Lower-tier phones never get the launch paywall
            val tier = PerformanceTier.current
            if (tier != PerformanceTier.Level.BAD && tier != PerformanceTier.Level.LOWER) {
                val shouldShow = WindowControlManager.shouldShowWindow(WindowType.SUBSCRIPTION_LAUNCH)
                // The == true check treats a missing config or product list as false, so the ad
                // still shows.
                if (shouldShow && PurchaseConfig.getSplashConfig()?.productList?.isNotEmpty() == true) {
                    // The launch paywall is shown instead of the startup ad
                    return
                }
            }
        }

        activity.lifecycleScope.launch(Dispatchers.Main) {
            val tag = "OpenInterstitialAd"
            // The branch follows the position of fullScreenAdType in its enum. Ordinal 1 shows the
            // cached splash ad if one exists. Ordinal 4 launches the native interstitial only when
            // the exit unit's current ad is valid. Any other ordinal shows the ad found under
            // bannerAdUnitId.
            when (AdvertHelper.fullScreenAdType.ordinal) {
                1 -> {
                    AdvertHelper.getCachedAd(AdvertHelper.splashAdUnitId, tag)?.show(tag)
                }

                4 -> {
                    val adKey = AdvertHelper.exitAdUnitId
                    val ad = AdvertHelper.adManager?.findAd(adKey)?.currentAd
                    if (ad != null && ad.isValid()) {
                        AdvertHelper.launchNativeInterstitial(activity, tag)
                    }
                }

                else -> {
                    AdvertHelper.adManager
                        ?.findAd(AdvertHelper.bannerAdUnitId)?.getAd()?.show(tag)
                }
            }
        }
    }
}
