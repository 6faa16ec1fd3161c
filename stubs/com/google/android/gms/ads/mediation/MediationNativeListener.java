// Stand-in for Google Mobile Ads (not the real SDK): how a legacy native adapter reports its events.
package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.zzbgx;

public interface MediationNativeListener {
    void onAdClicked(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdFailedToLoad(MediationNativeAdapter adapter, @NonNull AdError adError);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdOpened(MediationNativeAdapter adapter);

    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper);

    /** A custom-template ad was clicked on the named asset. */
    void zze(MediationNativeAdapter adapter, zzbgx ad, String assetName);

    /** A custom-template ad loaded. */
    void zzd(MediationNativeAdapter adapter, zzbgx ad);
}
