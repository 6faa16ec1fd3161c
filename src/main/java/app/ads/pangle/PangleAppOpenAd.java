/*
 * Wraps a Pangle app-open ad as a Google mediation MediationAppOpenAd. The constructor only stores
 * the configuration, the load callback and the loader and factory objects. PangleAppOpenLoader
 * later fills adCallback from loadCallback.onSuccess and pagAppOpenAd with the loaded Pangle ad.
 * showAd must therefore run only after a successful load: it attaches an interaction listener that
 * relays clicks, dismissal and display to adCallback, then shows the ad.
 */
package app.ads.pangle;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

import pangleutil.PangleConfig;
import pangleutil.PangleFactory;
import pangleutil.PangleSdk;

public final class PangleAppOpenAd implements MediationAppOpenAd {
    public final MediationAppOpenAdConfiguration adConfiguration;
    /**
     * Null until the load succeeds, which is why each listener method checks it before reporting.
     */
    public MediationAppOpenAdCallback adCallback;
    public final PangleFactory factory;
    public final MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback;
    public final PangleSdk loader;
    /**
     * Assigned by the loader right after onSuccess returns; showAd uses it without a null check.
     */
    public PAGAppOpenAd pagAppOpenAd;

    public PangleAppOpenAd(@NonNull MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration, @NonNull MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> mediationAdLoadCallback, @NonNull com.google.ads.mediation.pangle.a_2 pangleMediationAdapter, @NonNull PangleSdk pangleConstructor, @NonNull PangleFactory pangleAppOpenAdManager, @NonNull PangleConfig pangleInitializer) {
        this.adConfiguration = mediationAppOpenAdConfiguration;
        this.loadCallback = mediationAdLoadCallback;
        this.loader = pangleConstructor;
        this.factory = pangleAppOpenAdManager;
    }

    @Override // com.google.android.gms.ads.mediation.MediationAppOpenAd
    public final void showAd(@NonNull Context context) {
        // The listener is attached on each showAd call, just before show, and reads adCallback
        // when each event fires rather than when it is attached.
        this.pagAppOpenAd.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
            @Override // com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
            public final void onAdClicked() {
                MediationAdCallback mediationAdCallback = PangleAppOpenAd.this.adCallback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.reportAdClicked();
                }
            }

            @Override // com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
            public final void onAdDismissed() {
                MediationAdCallback mediationAdCallback = PangleAppOpenAd.this.adCallback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdClosed();
                }
            }

            @Override // com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
            public final void onAdShowed() {
                PangleAppOpenAd pangleAppOpenAd = PangleAppOpenAd.this;
                MediationAdCallback mediationAdCallback = pangleAppOpenAd.adCallback;
                if (mediationAdCallback != null) {
                    // The open and the impression are both reported from the single onAdShowed
                    // event, open first.
                    mediationAdCallback.onAdOpened();
                    pangleAppOpenAd.adCallback.reportAdImpression();
                }
            }
        });
        // show takes an Activity; a non-Activity context, such as an application context, leads to
        // show(null).
        if (context instanceof Activity) {
            this.pagAppOpenAd.show((Activity) context);
        } else {
            this.pagAppOpenAd.show(null);
        }
    }
}
