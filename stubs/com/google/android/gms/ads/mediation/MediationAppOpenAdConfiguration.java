// Stand-in for Google Mobile Ads (not the real SDK): an app-open request for a mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;

public class MediationAppOpenAdConfiguration extends MediationAdConfiguration {
    public MediationAppOpenAdConfiguration(@NonNull Context context, @NonNull String bidResponse, @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, @NonNull String watermark) {
        super(context, bidResponse, serverParameters, mediationExtras, watermark);
    }
}
