// Stand-in for Google Mobile Ads (not the real SDK): the response of one mediation adapter.
package com.google.android.gms.ads;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final String adSourceName;
    private final String adSourceId;
    private final long latencyMillis;
    private final Bundle credentials;

    public AdapterResponseInfo(String adapterClassName, String adSourceName, String adSourceId, long latencyMillis, Bundle credentials) {
        this.adapterClassName = adapterClassName;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.latencyMillis = latencyMillis;
        this.credentials = credentials;
    }

    @NonNull public String getAdapterClassName() { return adapterClassName; }
    @NonNull public String getAdSourceName() { return adSourceName; }
    @NonNull public String getAdSourceId() { return adSourceId; }
    @NonNull public String getAdSourceInstanceName() { return adSourceName; }
    @NonNull public String getAdSourceInstanceId() { return adSourceId; }
    public long getLatencyMillis() { return latencyMillis; }
    @NonNull public Bundle getCredentials() { return credentials; }
    /**
     * Always null here; the SDK gives the error of an adapter that failed.
     */
    @Nullable public AdError getAdError() { return null; }
}
