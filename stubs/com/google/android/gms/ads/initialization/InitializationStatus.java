// Stand-in for Google Mobile Ads (not the real SDK): the start state of every adapter.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;
import java.util.Map;

public class InitializationStatus {
    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(@NonNull Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    @NonNull
    public Map<String, AdapterStatus> getAdapterStatusMap() { return adapterStatusMap; }
}
