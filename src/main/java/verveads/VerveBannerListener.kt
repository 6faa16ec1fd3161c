/*
 * Bridges a HyBid banner to Google mediation: a successful load registers this object with the
 * load callback, and the callback it returns then receives impression and click reports.
 */
package verveads

import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import net.pubnative.lite.sdk.views.HyBidBannerAdView
import net.pubnative.lite.sdk.views.HyBidAdView

/**
 * Forwards HyBid banner events to the Google mediation callbacks.
 */
class VerveBannerListener(
    configuration: MediationBannerAdConfiguration,
    private val loadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
) : MediationBannerAd, HyBidAdView.Listener {

    // Assigned before the load starts.
    var bannerView: HyBidBannerAdView? = null
    /**
     * Null until onAdLoaded, so impressions or clicks before a successful load are dropped.
     */
    private var adCallback: MediationBannerAdCallback? = null

    override fun getView(): View = bannerView!!

    override fun onAdLoaded() {
        adCallback = loadCallback.onSuccess(this)
    }

    override fun onAdLoadFailed(error: Throwable?) {
        // Failures report code 1001, with a fixed message when HyBid gives none.
        loadCallback.onFailure(AdError(1001, error?.message ?: "HyBid banner failed to load", "undefined"))
    }

    override fun onAdImpression() {
        // Each impression is reported as both an open and an impression.
        adCallback?.onAdOpened()
        adCallback?.reportAdImpression()
    }

    override fun onAdClick() {
        adCallback?.reportAdClicked()
    }
}
