// Stand-in for the Smaato SDK (not the real SDK): a loaded interstitial; showAd shows the plain full-screen
// placeholder (see the Google Mobile Ads stand-in, StandInAds) and reports opened, impression, clicked and closed.
package com.smaato.sdk.interstitial;

import android.app.Activity;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.StandInAds;

public class InterstitialAd {
    private final String adSpaceId;
    private final EventListener listener;

    InterstitialAd(@NonNull String adSpaceId, @NonNull EventListener listener) {
        this.adSpaceId = adSpaceId;
        this.listener = listener;
    }

    @NonNull
    public String getAdSpaceId() { return adSpaceId; }

    public void showAd(@NonNull Activity activity) {
        StandInAds.showFullScreen(activity, "Interstitial ad\n" + adSpaceId, false, new StandInAds.Events() {
            @Override public void onShown() { listener.onAdOpened(InterstitialAd.this); listener.onAdImpression(InterstitialAd.this); }
            @Override public void onRewardTime() {}
            @Override public void onClicked() { listener.onAdClicked(InterstitialAd.this); }
            @Override public void onDismissed() { listener.onAdClosed(InterstitialAd.this); }
            @Override public void onFailed(@NonNull AdError error) { listener.onAdError(InterstitialAd.this, InterstitialError.INTERNAL_ERROR); }
        });
    }
}
