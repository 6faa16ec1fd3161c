// Stand-in for Google Mobile Ads (not the real SDK): an app-open ad served by a mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import androidx.annotation.NonNull;

public interface MediationAppOpenAd {
    void showAd(@NonNull Context context);
}
