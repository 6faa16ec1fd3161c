/*
 * Adapts a Smaato InterstitialAd to Google Mobile Ads mediation. onAdLoaded stores the loaded ad
 * and the callback returned by onSuccess. Later click, open, close, impression and show-error
 * events are forwarded to that callback, and are ignored while it is null. Load failures go
 * straight to loadCallback with code 1001, and show errors go to the ad callback with code 1002.
 */
package ads.mediation

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.InterstitialAd
import com.smaato.sdk.interstitial.InterstitialError
import com.smaato.sdk.interstitial.InterstitialRequestError

class InterstitialAdAdapter(
    configuration: MediationInterstitialAdConfiguration,
    private val loadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
) : MediationInterstitialAd, EventListener {

    private var interstitialAd: InterstitialAd? = null
    private var adCallback: MediationInterstitialAdCallback? = null

    override fun onAdClicked(interstitialAd: InterstitialAd) {
        adCallback?.reportAdClicked()
    }

    override fun onAdClosed(interstitialAd: InterstitialAd) {
        adCallback?.onAdClosed()
    }

    override fun onAdError(interstitialAd: InterstitialAd, error: InterstitialError) {
        adCallback?.onAdFailedToShow(com.google.android.gms.ads.AdError(1002, error.toString(), "undefined"))
    }

    override fun onAdFailedToLoad(error: InterstitialRequestError) {
        loadCallback.onFailure(com.google.android.gms.ads.AdError(1001, error.interstitialError.toString(), "undefined"))
    }

    override fun onAdImpression(interstitialAd: InterstitialAd) {
        adCallback?.reportAdImpression()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Stored before onSuccess, so that showAd, reached through the adapter handed to
        // mediation, finds the loaded ad.
        this.interstitialAd = interstitialAd
        this.adCallback = loadCallback.onSuccess(this)
    }

    override fun onAdOpened(interstitialAd: InterstitialAd) {
        adCallback?.onAdOpened()
    }

    override fun onAdTTLExpired(interstitialAd: InterstitialAd) {
    }

    override fun showAd(context: Context) {
        // Showing needs an Activity; with any other Context, or before an ad has loaded, the call
        // returns without showing anything.
        val activity = context as? Activity ?: return
        interstitialAd?.showAd(activity)
    }

}
