// Stand-in for the Smaato SDK (not the real SDK): a failed interstitial request.
package com.smaato.sdk.interstitial;

import androidx.annotation.NonNull;

public final class InterstitialRequestError {
    private final InterstitialError interstitialError;
    private final String adSpaceId;

    public InterstitialRequestError(@NonNull InterstitialError interstitialError, @NonNull String adSpaceId) {
        this.interstitialError = interstitialError;
        this.adSpaceId = adSpaceId;
    }

    @NonNull
    public InterstitialError getInterstitialError() { return interstitialError; }

    @NonNull
    public String getAdSpaceId() { return adSpaceId; }
}
