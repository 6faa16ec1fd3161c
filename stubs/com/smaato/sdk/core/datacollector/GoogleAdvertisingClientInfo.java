// Stand-in for the Smaato SDK (not the real SDK): the advertising id as the SDK reads it (the stand-in has none:
// empty, tracking limited).
package com.smaato.sdk.core.datacollector;

import androidx.annotation.NonNull;

public final class GoogleAdvertisingClientInfo {
    private final String advertisingId;
    private final boolean limitAdTrackingEnabled;

    public GoogleAdvertisingClientInfo(@NonNull String advertisingId, boolean limitAdTrackingEnabled) {
        this.advertisingId = advertisingId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    @NonNull
    public String getAdvertisingId() { return advertisingId; }

    public boolean isLimitAdTrackingEnabled() { return limitAdTrackingEnabled; }
}
