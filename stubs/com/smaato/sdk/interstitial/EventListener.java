// Stand-in for the Smaato SDK (not the real SDK): events of an interstitial.
package com.smaato.sdk.interstitial;

import androidx.annotation.NonNull;

public interface EventListener {
    void onAdLoaded(@NonNull InterstitialAd interstitialAd);

    void onAdFailedToLoad(@NonNull InterstitialRequestError error);

    void onAdError(@NonNull InterstitialAd interstitialAd, @NonNull InterstitialError error);

    void onAdOpened(@NonNull InterstitialAd interstitialAd);

    void onAdClosed(@NonNull InterstitialAd interstitialAd);

    void onAdClicked(@NonNull InterstitialAd interstitialAd);

    void onAdImpression(@NonNull InterstitialAd interstitialAd);

    void onAdTTLExpired(@NonNull InterstitialAd interstitialAd);
}
