/*
 * Loads a Pangle banner for a PangleBannerAd through the a_3 callbacks. a forwards an early
 * AdError to the banner's load callback. b maps the requested AdSize onto one of three standard
 * sizes, prepares the banner container and a sized PAGBannerRequest, and starts the load. The load
 * listener wires the returned banner into the container before reporting success, and any failure,
 * whether from the size match or from Pangle, goes to loadCallback.onFailure.
 */
package app.ads.pangle;

import app.compat.measurement.ConfigProvider;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MediationUtils;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import java.util.ArrayList;

import pangleutil.PangleErrors;

public final class PangleBannerLoader implements com.google.ads.mediation.pangle.a_2.a_3 {
    public final PangleBannerAd bannerAd;
    public final String adString;
    public final Context context;
    public final String placementId;

    /**
     * Arguments go by position whatever the parameter names say: the second is the Context used
     * for size matching and the container, the third the ad string and the fourth the placement
     * id.
     */
    public PangleBannerLoader(PangleBannerAd adapter, Context pangleBannerAd, String applicationContext, String str) {
        this.bannerAd = adapter;
        this.context = pangleBannerAd;
        this.adString = applicationContext;
        this.placementId = str;
    }

    @Override // com.google.ads.mediation.pangle.a_2.a_3
    public final void a(@NonNull AdError adError) {
        Log.w(PangleMediationAdapter.TAG, adError.toString());
        this.bannerAd.loadCallback.onFailure(adError);
    }

    @Override // com.google.ads.mediation.pangle.a_2.a_3
    public final void b() {
        PangleBannerAd pangleBannerAd = this.bannerAd;
        MediationBannerAdConfiguration adConfiguration = pangleBannerAd.adConfiguration;
        AdSize adSize = adConfiguration.getAdSize();
        // Only these three sizes are offered; MediationUtils.findClosestSize picks among them, so
        // a request for 300x250 resolves to MEDIUM_RECTANGLE.
        ArrayList<AdSize> arrayList = new ArrayList<>(3);
        arrayList.add(AdSize.BANNER);
        arrayList.add(AdSize.MEDIUM_RECTANGLE);
        arrayList.add(AdSize.LEADERBOARD);
        AdSize findClosestSize = MediationUtils.findClosestSize(this.context, adSize, arrayList);
        if (findClosestSize != null) {
            // The container exists before loadAd is called, so onAdLoaded can add the banner view
            // into it.
            pangleBannerAd.bannerContainer = new FrameLayout(this.context);
            PAGBannerSize pAGBannerSize = new PAGBannerSize(findClosestSize.getWidth(), findClosestSize.getHeight());
            pangleBannerAd.factory.getClass();
            PAGBannerRequest pAGBannerRequest = new PAGBannerRequest(pAGBannerSize);
            pAGBannerRequest.setAdString(this.adString);
            ConfigProvider.applyWatermark(pAGBannerRequest, this.adString, adConfiguration);
            PAGBannerAdLoadListener loadListener = new PAGBannerAdLoadListener() {
                @Override // com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
                public final void onAdLoaded(Object obj) {
                    PAGBannerAd pAGBannerAd = (PAGBannerAd) obj;
                    pAGBannerAd.setAdInteractionListener(PangleBannerLoader.this.bannerAd);
                    // The view is attached and the listener set before onSuccess, so the mediation
                    // layer's first getView call already returns a container holding the banner.
                    PangleBannerLoader.this.bannerAd.bannerContainer.addView(pAGBannerAd.getBannerView());
                    PangleBannerAd pangleBannerAd2 = PangleBannerLoader.this.bannerAd;
                    pangleBannerAd2.adCallback = pangleBannerAd2.loadCallback.onSuccess(pangleBannerAd2);
                }

                @Override // com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
                public final void onError(int i, String str) {
                    AdError sdkError = PangleErrors.sdkError(i, str);
                    Log.w(PangleMediationAdapter.TAG, sdkError.toString());
                    PangleBannerLoader.this.bannerAd.loadCallback.onFailure(sdkError);
                }
            };
            pangleBannerAd.loader.getClass();
            PAGBannerAd.loadAd(this.placementId, pAGBannerRequest, loadListener);
            return;
        }
        // Reached only when none of the three sizes matches the request; error code 102 is
        // reported and no Pangle request is sent.
        AdError adapterError = PangleErrors.adapterError(102, "Failed to request banner ad from Pangle. Invalid banner size.");
        Log.w(PangleMediationAdapter.TAG, adapterError.toString());
        this.bannerAd.loadCallback.onFailure(adapterError);
    }
}
