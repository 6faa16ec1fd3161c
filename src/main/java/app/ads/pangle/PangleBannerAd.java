/*
 * Holds the state of one Pangle banner served through Google mediation and acts as Pangle's
 * interaction listener for it. PangleBannerLoader creates bannerContainer, adds the loaded banner
 * view to it, registers this object as the listener and then sets adCallback from
 * loadCallback.onSuccess. getView hands the container to the mediation layer, and click and show
 * events are forwarded to adCallback once it is set.
 */
package app.ads.pangle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import pangleutil.PangleConfig;
import pangleutil.PangleFactory;
import pangleutil.PangleSdk;

public final class PangleBannerAd implements MediationBannerAd, PAGBannerAdInteractionListener {
    public final MediationBannerAdConfiguration adConfiguration;
    /**
     * Stays null until onSuccess returns, so events that arrive before then are dropped by the
     * null checks.
     */
    public MediationBannerAdCallback adCallback;
    /**
     * Created by the loader before the request is sent; getView returns null if no load has
     * started.
     */
    public FrameLayout bannerContainer;
    public final PangleFactory factory;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    public final PangleSdk loader;

    public PangleBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback, @NonNull com.google.ads.mediation.pangle.a_2 pangleMediationAdapter, @NonNull PangleSdk pangleConstructor, @NonNull PangleFactory pangleBannerAdManager, @NonNull PangleConfig pangleInitializer) {
        this.adConfiguration = mediationBannerAdConfiguration;
        this.loadCallback = mediationAdLoadCallback;
        this.loader = pangleConstructor;
        this.factory = pangleBannerAdManager;
    }

    @Override // com.google.android.gms.ads.mediation.MediationBannerAd
    @NonNull
    public final View getView() {
        return this.bannerContainer;
    }

    @Override // com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
    public final void onAdClicked() {
        MediationAdCallback mediationAdCallback = this.adCallback;
        if (mediationAdCallback != null) {
            mediationAdCallback.reportAdClicked();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
    public final void onAdDismissed() {
    }

    @Override // com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
    public final void onAdShowed() {
        // Showing the banner is reported as an impression only; no onAdOpened call is made for
        // banners.
        MediationAdCallback mediationAdCallback = this.adCallback;
        if (mediationAdCallback != null) {
            mediationAdCallback.reportAdImpression();
        }
    }
}
