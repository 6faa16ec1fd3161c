/*
 * Bridges a Smaato BannerView into Google Mobile Ads mediation. The banner's event callbacks feed
 * the mediation load callback and, after a successful load, the banner ad callback. bannerView
 * must be assigned before getView is read. Click and impression reports are dropped until
 * onAdLoaded has stored the callback.
 */
package ads.mediation

import android.view.View
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.smaato.sdk.banner.widget.BannerError
import com.smaato.sdk.banner.widget.BannerView

class BannerAdAdapter(
    configuration: MediationBannerAdConfiguration,
    private val loadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
) : MediationBannerAd, BannerView.EventListener {

    // Assigned by the code that creates the banner view.
    var bannerView: BannerView? = null
    private var adCallback: MediationBannerAdCallback? = null

    override fun getView(): View {
        // Throws NullPointerException if bannerView was never assigned.
        return bannerView!!
    }

    override fun onAdClicked(bannerView: BannerView) {
        super.onAdClicked(bannerView)
        adCallback?.reportAdClicked()
    }

    override fun onAdFailedToLoad(bannerView: BannerView, bannerError: BannerError) {
        super.onAdFailedToLoad(bannerView, bannerError)
        // Load failures go to loadCallback with code 1001 and the banner error's text as the
        // message.
        loadCallback.onFailure(
            com.google.android.gms.ads.AdError(
                1001,
                bannerError.toString(),
                "undefined"
            )
        )
    }

    override fun onAdImpression(bannerView: BannerView) {
        super.onAdImpression(bannerView)
        // An impression is also reported to mediation as the ad opening, before the impression
        // itself.
        adCallback?.onAdOpened()
        adCallback?.reportAdImpression()
    }

    override fun onAdLoaded(bannerView: BannerView) {
        super.onAdLoaded(bannerView)
        this.adCallback = loadCallback.onSuccess(this)
    }

    override fun onAdTTLExpired(bannerView: BannerView) {
        super.onAdTTLExpired(bannerView)
    }

}
