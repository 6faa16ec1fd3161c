// Stand-in for Google Mobile Ads (not the real SDK): events of a full-screen ad while it is shown.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}
}
