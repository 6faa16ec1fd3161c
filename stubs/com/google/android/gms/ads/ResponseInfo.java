// Stand-in for Google Mobile Ads (not the real SDK): which adapter served an ad. The stand-in serves every ad itself.
package com.google.android.gms.ads;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.List;

public final class ResponseInfo {
    private final String adapterClassName;
    private final String responseId;
    private final AdapterResponseInfo loaded;

    public ResponseInfo(@Nullable String adapterClassName, @Nullable String responseId, @Nullable AdapterResponseInfo loaded) {
        this.adapterClassName = adapterClassName;
        this.responseId = responseId;
        this.loaded = loaded;
    }

    /** The info of an ad the stand-in serves: the AdMob adapter, a fresh response id. */
    static ResponseInfo standIn() {
        String adapter = "com.google.ads.mediation.admob.AdMobAdapter";
        return new ResponseInfo(adapter, java.util.UUID.randomUUID().toString(),
                new AdapterResponseInfo(adapter, "AdMob Network", "", 0L, new Bundle()));
    }

    @Nullable
    public String getMediationAdapterClassName() { return adapterClassName; }

    @Nullable
    public String getResponseId() { return responseId; }

    @Nullable
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loaded; }

    @NonNull
    public List<AdapterResponseInfo> getAdapterResponses() {
        return loaded == null ? Collections.<AdapterResponseInfo>emptyList() : Collections.singletonList(loaded);
    }

    @NonNull
    public Bundle getResponseExtras() { return new Bundle(); }

    @NonNull
    @Override
    public String toString() {
        return "{ \"Response ID\": \"" + responseId + "\", \"Mediation Adapter Class Name\": \"" + adapterClassName + "\" }";
    }
}
