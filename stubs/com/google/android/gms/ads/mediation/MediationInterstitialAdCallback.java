// Stand-in for Google Mobile Ads (not the real SDK): events of a mediated interstitial.
package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdError;

public interface MediationInterstitialAdCallback extends MediationAdCallback {
    void onAdFailedToShow(@NonNull AdError adError);

    void onAdLeftApplication();
}
