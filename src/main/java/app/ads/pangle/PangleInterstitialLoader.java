/*
 * Loads a Pangle interstitial for a PangleInterstitialAd through the a_3 callbacks, in the same
 * way as the app-open loader. a sends an early AdError to the interstitial's load callback. b
 * builds a PAGInterstitialRequest with the ad string, passes it through
 * ConfigProvider.applyWatermark with the ad configuration, and loads by placement id. On success
 * the wrapper goes to the mediation layer, the returned callback is stored and the Pangle ad is
 * kept on the wrapper; on error Pangle's code and message become an AdError.
 */
package app.ads.pangle;

import app.compat.measurement.ConfigProvider;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

import pangleutil.PangleErrors;

public final class PangleInterstitialLoader implements com.google.ads.mediation.pangle.a_2.a_3 {
    public final String adString;
    public final PangleInterstitialAd interstitialAd;
    public final String placementId;

    /**
     * str is the ad string set on the request; str2 is the placement id passed to loadAd.
     */
    public PangleInterstitialLoader(PangleInterstitialAd pangleInterstitialAd, String str, String str2) {
        this.interstitialAd = pangleInterstitialAd;
        this.adString = str;
        this.placementId = str2;
    }

    @Override // com.google.ads.mediation.pangle.a_2.a_3
    public final void a(@NonNull AdError adError) {
        Log.w(PangleMediationAdapter.TAG, adError.toString());
        this.interstitialAd.loadCallback.onFailure(adError);
    }

    @Override // com.google.ads.mediation.pangle.a_2.a_3
    public final void b() {
        PangleInterstitialAd pangleInterstitialAd = this.interstitialAd;
        // getClass on factory, and later on loader, only throws NullPointerException when the
        // field is null; the results are discarded.
        pangleInterstitialAd.factory.getClass();
        PAGInterstitialRequest pAGInterstitialRequest = new PAGInterstitialRequest();
        pAGInterstitialRequest.setAdString(this.adString);
        ConfigProvider.applyWatermark(pAGInterstitialRequest, this.adString, pangleInterstitialAd.adConfiguration);
        PAGInterstitialAdLoadListener loadListener = new PAGInterstitialAdLoadListener() {
            @Override // com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
            public final void onAdLoaded(Object obj) {
                PAGInterstitialAd pAGInterstitialAd = (PAGInterstitialAd) obj;
                PangleInterstitialAd pangleInterstitialAd2 = PangleInterstitialLoader.this.interstitialAd;
                // adCallback is set from onSuccess before pagInterstitialAd is assigned, so for
                // that moment the wrapper holds a callback but no Pangle ad.
                pangleInterstitialAd2.adCallback = pangleInterstitialAd2.loadCallback.onSuccess(pangleInterstitialAd2);
                PangleInterstitialLoader.this.interstitialAd.pagInterstitialAd = pAGInterstitialAd;
            }

            @Override // com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
            public final void onError(int i, String str) {
                AdError sdkError = PangleErrors.sdkError(i, str);
                Log.w(PangleMediationAdapter.TAG, sdkError.toString());
                PangleInterstitialLoader.this.interstitialAd.loadCallback.onFailure(sdkError);
            }
        };
        pangleInterstitialAd.loader.getClass();
        PAGInterstitialAd.loadAd(this.placementId, pAGInterstitialRequest, loadListener);
    }
}
