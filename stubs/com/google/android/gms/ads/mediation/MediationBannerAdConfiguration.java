// Stand-in for Google Mobile Ads (not the real SDK): a banner request for a mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdSize;

public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    private final AdSize adSize;

    public MediationBannerAdConfiguration(@NonNull Context context, @NonNull String bidResponse, @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, @NonNull String watermark, @NonNull AdSize adSize) {
        super(context, bidResponse, serverParameters, mediationExtras, watermark);
        this.adSize = adSize;
    }

    @NonNull public AdSize getAdSize() { return adSize; }
}
