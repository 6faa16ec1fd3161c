/*
 * Bridges a HyBid interstitial to Google mediation: a successful load registers this object with
 * the load callback, showAd displays the ad held in interstitialAd, and HyBid's display events go
 * to the callback returned.
 */
package verveads

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd

/**
 * Forwards HyBid interstitial events to the Google mediation callbacks and shows the loaded ad.
 */
class VerveInterstitialListener(
    configuration: MediationInterstitialAdConfiguration,
    private val loadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
) : MediationInterstitialAd, HyBidInterstitialAd.Listener {

    // Assigned before the load starts.
    var interstitialAd: HyBidInterstitialAd? = null
    /**
     * Null until onInterstitialLoaded; it also decides whether onInterstitialLoadFailed reports a
     * load failure or a show failure.
     */
    private var adCallback: MediationInterstitialAdCallback? = null

    override fun onInterstitialLoaded() {
        adCallback = loadCallback.onSuccess(this)
    }

    override fun onInterstitialLoadFailed(error: Throwable?) {
        val message = error?.message ?: "HyBid interstitial failed to load"
        // Once loaded, a failure can only come from showing.
        adCallback?.onAdFailedToShow(AdError(1002, message, "undefined"))
            ?: loadCallback.onFailure(AdError(1001, message, "undefined"))
    }

    override fun onInterstitialImpression() {
        // Each impression is reported as both an open and an impression.
        adCallback?.onAdOpened()
        adCallback?.reportAdImpression()
    }

    override fun onInterstitialDismissed() {
        adCallback?.onAdClosed()
    }

    override fun onInterstitialClick() {
        adCallback?.reportAdClicked()
    }

    override fun showAd(context: Context) {
        // No assigned ad, or show() returning false, yields show error 1002 on adCallback; before
        // a successful load there is no callback and nothing is reported.
        if (interstitialAd?.show() != true) {
            adCallback?.onAdFailedToShow(AdError(1002, "HyBid interstitial is not ready", "undefined"))
        }
    }
}
