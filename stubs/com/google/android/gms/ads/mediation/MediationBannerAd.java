// Stand-in for Google Mobile Ads (not the real SDK): a banner served by a mediation adapter.
package com.google.android.gms.ads.mediation;

import android.view.View;
import androidx.annotation.NonNull;

public interface MediationBannerAd {
    @NonNull
    View getView();
}
