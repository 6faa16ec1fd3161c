// Stand-in for Google Mobile Ads (not the real SDK): an interstitial served by a mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import androidx.annotation.NonNull;

public interface MediationInterstitialAd {
    void showAd(@NonNull Context context);
}
