/*
 * Loads a Pangle app-open ad for a PangleAppOpenAd through the a_3 callbacks. a reports a failure
 * straight to the ad's load callback. b builds a PAGAppOpenRequest carrying the ad string, passes
 * it through ConfigProvider.applyWatermark and starts the load. The load listener then hands the
 * wrapper to the mediation layer and stores the Pangle ad on it for later showAd calls.
 */
package app.ads.pangle;

import app.compat.measurement.ConfigProvider;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

import pangleutil.PangleErrors;

public final class PangleAppOpenLoader implements com.google.ads.mediation.pangle.a_2.a_3 {
    public final String adString;
    public final PangleAppOpenAd appOpenAd;
    public final String serverParams;

    /**
     * str is the ad string set on the request; str2 is stored as serverParams and passed as the
     * first loadAd argument.
     */
    public PangleAppOpenLoader(PangleAppOpenAd pangleAppOpenAd, String str, String str2) {
        this.appOpenAd = pangleAppOpenAd;
        this.adString = str;
        this.serverParams = str2;
    }

    @Override // com.google.ads.mediation.pangle.a_2.a_3
    public final void a(@NonNull AdError adError) {
        Log.w(PangleMediationAdapter.TAG, adError.toString());
        this.appOpenAd.loadCallback.onFailure(adError);
    }

    @Override // com.google.ads.mediation.pangle.a_2.a_3
    public final void b() {
        PangleAppOpenAd pangleAppOpenAd = this.appOpenAd;
        // getClass here and on loader below only throws NullPointerException when the field is
        // null; its result is discarded.
        pangleAppOpenAd.factory.getClass();
        PAGAppOpenRequest pAGAppOpenRequest = new PAGAppOpenRequest();
        pAGAppOpenRequest.setAdString(this.adString);
        ConfigProvider.applyWatermark(pAGAppOpenRequest, this.adString, pangleAppOpenAd.adConfiguration);
        PAGAppOpenAdLoadListener loadListener = new PAGAppOpenAdLoadListener() {
            @Override // com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
            public final void onAdLoaded(Object obj) {
                PAGAppOpenAd pAGAppOpenAd = (PAGAppOpenAd) obj;
                PangleAppOpenAd pangleAppOpenAd2 = PangleAppOpenLoader.this.appOpenAd;
                // The callback returned by onSuccess is stored as adCallback, and pagAppOpenAd is
                // assigned only after onSuccess has returned.
                pangleAppOpenAd2.adCallback = pangleAppOpenAd2.loadCallback.onSuccess(pangleAppOpenAd2);
                PangleAppOpenLoader.this.appOpenAd.pagAppOpenAd = pAGAppOpenAd;
            }

            @Override // com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
            public final void onError(int i, String str) {
                // Pangle's numeric code and message become an AdError through
                // PangleErrors.sdkError, which is logged and reported as the load failure.
                AdError sdkError = PangleErrors.sdkError(i, str);
                Log.w(PangleMediationAdapter.TAG, sdkError.toString());
                PangleAppOpenLoader.this.appOpenAd.loadCallback.onFailure(sdkError);
            }
        };
        pangleAppOpenAd.loader.getClass();
        PAGAppOpenAd.loadAd(this.serverParams, pAGAppOpenRequest, loadListener);
    }
}
