package app.ads.fullscreen

import ad.provider.ActionInfo
import ad.provider.AdInstance
import ads.AdShowGuard
import adplatform.impl.AdPlatformImpl
import com.google.android.gms.ads.FullScreenContentCallback
import mediation.AdFormat

abstract class BaseFullScreenAd(adType: ActionInfo, shadowAdId: String?, val platform: AdPlatformImpl) :
    AdShowGuard(adType, shadowAdId) {
    var shown2 = false
    val loadCallback = FullScreenAdLoadCallback(this, adType, shadowAdId)
    abstract fun getCallback(): FullScreenContentCallback?
    abstract fun setCallback(callback: FullScreenContentCallback)

    /**
     * Only an AdShowCallback that has seen the content shown, and not yet dismissed or failed,
     * makes this true. Any other callback type gives false.
     */
    final override fun isReady(): Boolean {
        val cb = getCallback()
        return (cb as? AdShowCallback)?.showing == true
    }

    /**
     * An app-open ad is held back while any full-screen ad is still tracked on screen by the
     * platform.
     */
    final override fun isBlocked(adType: ActionInfo): Boolean {
        return (adType == ActionInfo.AppOpen) && platform.trackedAdIds.isNotEmpty()
    }

    fun getNetworkName(): String {
        platform.getAdFormat()
        return AdFormat.Admob.name
    }

    fun setPlacement(placement: String?) {
        (getCallback() as? AdShowCallback)?.placement = placement
    }

    fun setAdSource(adSource: AdInstance) {
        (getCallback() as? AdShowCallback)?.adSource = adSource
    }
}
