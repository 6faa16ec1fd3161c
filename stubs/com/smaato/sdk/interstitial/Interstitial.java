// Stand-in for the Smaato SDK (not the real SDK): interstitial loading; an ad loads at once (on the main thread).
package com.smaato.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

public final class Interstitial {
    private Interstitial() {}

    public static void loadAd(@NonNull String adSpaceId, @NonNull EventListener listener) {
        InterstitialAd ad = new InterstitialAd(adSpaceId, listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(ad));
    }
}
