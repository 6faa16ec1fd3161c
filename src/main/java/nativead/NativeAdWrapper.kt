package nativead

import ad.provider.ActionInfo
import ad.provider.AdInstance
import admobext.resolveAdapter
import admobext.toAdValueInfo
import ads.AdFormat
import ads.display.AdDisplayBase
import adplatform.impl.AdPlatformImpl
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads3.ActivityTracker
import com.google.android.gms.ads.nativead.NativeAd
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper

/**
 * A loaded Admob native ad. It is shown on the app's native interstitial page, which draws it
 * into its own layout ([bindAdView]); the impression, paid value and clicks are reported to the
 * platform.
 */
class NativeAdWrapper(
    adUnitId: String,
    val platform: AdPlatformImpl,
    val nativeAd: NativeAd,
) : AdDisplayBase(adUnitId, adUnitId) {

    init {
        nativeAd.setOnPaidEventListener { value ->
            platform.getTracker().onAdPaidEvent(
                AdFormat.Admob.name, ActionInfo.Native, adUnitId, placement, createAdImpl().name, value.toAdValueInfo()
            )
        }
    }

    override fun createAdImpl(): AdInstance = nativeAd.responseInfo.resolveAdapter()

    /**
     * Opens the native interstitial page over the top activity; false without one.
     */
    override fun doShow(placementName: String): Boolean {
        val activity = ActivityTracker.getTopActivity(false) ?: return false
        AdvertHelper.launchNativeInterstitial(activity, placementName)
        return true
    }

    /**
     * Puts the headline into the layout's title and the body with the call to action into its
     * container; taps on the ad count as clicks. The impression is recorded at once.
     */
    override fun bindAdView(adView: View, placement: String): Boolean {
        val container = adView.findViewById<ViewGroup>(R.id.container) ?: return false
        this.placement = placement
        adView.findViewById<TextView>(R.id.title)?.text = nativeAd.headline
        container.removeAllViews()
        container.addView(TextView(adView.context).apply {
            text = listOfNotNull(nativeAd.body, nativeAd.callToAction).joinToString("\n")
        })
        adView.setOnClickListener { performClick(placement) }
        platform.getTracker().onAdShowStart(AdFormat.Admob.name, ActionInfo.Native, adUnitId, placement, createAdImpl().name)
        nativeAd.recordImpression()
        return true
    }
}
