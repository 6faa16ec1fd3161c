package app.ads.fullscreen

import ad.provider.ActionInfo
import ad.provider.AdInstance
import ads.AdShowGuard
import adplatform.impl.AdPlatformImpl
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import admobext.toAdValueInfo
import mediation.AdFormat

abstract class BaseFullScreenAd(adType: ActionInfo, shadowAdId: String?, val platform: AdPlatformImpl) :
    AdShowGuard(adType, shadowAdId.orEmpty()) {
    var shown2 = false
    val loadCallback = FullScreenAdLoadCallback(this, adType, shadowAdId)
    abstract fun getCallback(): FullScreenContentCallback?
    abstract fun setCallback(callback: FullScreenContentCallback?)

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

    val networkName: String get() {
        platform.getAdFormat()
        return AdFormat.Admob.name
    }

    fun applyPlacement(placement: String?) {
        (getCallback() as? AdShowCallback)?.placement = placement.orEmpty()
    }

    fun applyAdSource(adSource: AdInstance) {
        (getCallback() as? AdShowCallback)?.adSource = adSource
    }

    /** The unit id of this ad. */
    val adUnitId: String = shadowAdId.orEmpty()

    /** Where the ad is shown; also given to its show callback. */
    override var placement: String
        get() = super.placement
        set(value) {
            super.placement = value
            applyPlacement(value)
        }

    /** The network that served the ad; also given to its show callback. */
    var adSource: AdInstance = AdInstance.Unknown
        set(value) {
            field = value
            applyAdSource(value)
        }

    /** The network that served the ad, as read from the ad's response. */
    open val responseInfo: AdInstance get() = AdInstance.Unknown

    override fun createAdImpl(): AdInstance = responseInfo

    /** Reports the paid value of the ad's impression. */
    val paidEventListener = OnPaidEventListener { value ->
        platform.getTracker().onAdPaidEvent(networkName, adType, adUnitId, placement, adSource.name, value.toAdValueInfo())
    }

    /** A tag naming this ad in log lines. */
    fun logTag(): String = "[${adType.name}] $adUnitId"

    /** Reports that the ad is being shown at [placement], served by [adSource]. */
    fun logEvent(platform: String, placement: String?, adSource: String) = reportEvent(platform, placement, adSource)

    /** The same report as [logEvent]. */
    fun reportShow(platform: String, placement: String?, adSource: String) = reportEvent(platform, placement, adSource)

    /** Logs that the ad was asked to show. */
    fun onShowCalled() {
        platform.logAdEvent("ad_start_to_show", adUnitId, placement)
    }
}
