// Stand-in for Google Mobile Ads (not the real SDK): what a mediation adapter is given for one ad request.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;

/**
 * Carries only five of the SDK's request fields; the SDK class also reports test-request and
 * child-directed flags.
 */
public class MediationAdConfiguration {
    private final Context context;
    private final String bidResponse;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;
    private final String watermark;

    public MediationAdConfiguration(@NonNull Context context, @NonNull String bidResponse, @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, @NonNull String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.watermark = watermark;
    }

    @NonNull public Context getContext() { return context; }
    @NonNull public String getBidResponse() { return bidResponse; }
    @NonNull public Bundle getServerParameters() { return serverParameters; }
    @NonNull public Bundle getMediationExtras() { return mediationExtras; }
    @NonNull public String getWatermark() { return watermark; }
}
