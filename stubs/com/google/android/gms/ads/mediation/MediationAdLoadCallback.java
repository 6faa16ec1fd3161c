// Stand-in for Google Mobile Ads (not the real SDK): how a mediation adapter reports its load.
package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    @NonNull
    MediationAdCallbackT onSuccess(@NonNull MediationAdT mediationAd);

    void onFailure(@NonNull AdError adError);

    @Deprecated
    void onFailure(@NonNull String error);
}
