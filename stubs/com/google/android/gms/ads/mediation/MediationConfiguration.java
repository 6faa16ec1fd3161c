// Stand-in for Google Mobile Ads (not the real SDK): the server settings of one adapter at start.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import androidx.annotation.NonNull;

public class MediationConfiguration {
    private final Bundle serverParameters;

    public MediationConfiguration(@NonNull Bundle serverParameters) {
        this.serverParameters = serverParameters;
    }

    @NonNull public Bundle getServerParameters() { return serverParameters; }
}
