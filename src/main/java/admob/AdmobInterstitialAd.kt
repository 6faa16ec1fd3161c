/*
 * Wraps a loaded SDK interstitial as a BaseFullScreenAd, forwarding the content callback and paid
 * events to the SDK object. When shown, it can instead show a shared global ad kept in the
 * platform's ads cache. That happens only when the remote switch, the placement list and the
 * global source's availability for this network, ad type and placement all allow it. Validity uses
 * the same choice, so the wrapper stays valid after showing while such a global ad is available.
 */
package admob

import adformat.AdFormat
import admobext.resolveAdapter
import adplatform.impl.AdPlatformImpl
import ad.provider.ActionInfo
import ad.provider.AdInstance
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.util.RemoteConfig
import app.ads.fullscreen.BaseFullScreenAd
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import app.ads3.ActivityTracker

class AdmobInterstitialAd(
    adType: ActionInfo,
    placement: String,
    platformImpl: AdPlatformImpl,
    val adImpl: InterstitialAd
) : BaseFullScreenAd(adType, placement, platformImpl) {
    init {
        // Attached once at construction so revenue events from this SDK object reach the base
        // class's listener.
        adImpl.setOnPaidEventListener(paidEventListener)
    }

    override fun createAdImpl(): AdInstance {
        return adImpl.responseInfo.resolveAdapter()
    }

    override fun getCallback(): FullScreenContentCallback? {
        return adImpl.fullScreenContentCallback
    }

    override fun setCallback(callback: FullScreenContentCallback?) {
        adImpl.fullScreenContentCallback = callback
    }

    override fun doShow(unitId: String): Boolean {
        // Without a top activity nothing is shown and false is returned, leaving placement and
        // adSource unchanged.
        val activity = ActivityTracker.getTopActivity(false) ?: return false
        // Placement is set to the unit id before the lookup below, so globalAdPlacements is
        // checked against this unit id.
        placement = unitId
        adSource = createAdImpl()
        val placement = this.placement
        val adsCache = platform.adsCache
        // The global ad is only used on Admob when the remote switch is "A" or "B" and the placement is listed
        val globalAd = if (AdvertHelper.getAdPlatform() == AdFormat.Admob) {
            RemoteConfig.admobUseGlobalAd.value.takeIf { it == "A" || it == "B" }
                ?.takeIf { adsCache.globalAdPlacements.contains(placement) }
                ?.let {
                    adsCache.globalAdSource
                }
        } else {
            null
        }
        // Comparing to true treats a null globalAd and an unavailable one alike, falling back to
        // this SDK interstitial.
        if (globalAd?.hasAvailableAd(networkName, adType, placement) == true) {
            globalAd.showAd(networkName, adType, placement, unitId, activity)
        } else {
            adImpl.show(activity)
        }
        // The adapter name always comes from this SDK object's response info, whichever of the two
        // ads was shown.
        reportEvent(networkName, unitId, createAdImpl().name)
        return true
    }

    override fun isValid(): Boolean = isValidNow

    val isValidNow: Boolean
        get() {
            val placement = this.placement
            val adsCache = platform.adsCache
            val globalAd = if (AdvertHelper.getAdPlatform() == AdFormat.Admob) {
                RemoteConfig.admobUseGlobalAd.value.takeIf { it == "A" || it == "B" }
                    ?.takeIf { adsCache.globalAdPlacements.contains(placement) }
                    ?.let {
                        adsCache.globalAdSource
                    }
            } else {
                null
            }
            // Repeats doShow's selection without changing placement; an available global ad makes
            // this true regardless of shown.
            return if (globalAd?.hasAvailableAd(networkName, adType, placement) == true) {
                true
            } else {
                !shown
            }
        }

}
