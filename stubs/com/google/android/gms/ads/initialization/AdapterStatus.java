// Stand-in for Google Mobile Ads (not the real SDK): the start state of one mediation adapter.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    @NonNull
    State getInitializationState();

    @NonNull
    String getDescription();

    int getLatency();
}
