// Stand-in for Google Mobile Ads (not the real SDK): SDK start. Initialization completes at once (on the main thread)
// with no adapters; the ad inspector does not exist here and answers with an error.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {}

    public static void initialize(@NonNull Context context, @Nullable OnInitializationCompleteListener listener) {
        if (listener != null) {
            InitializationStatus status = new InitializationStatus(java.util.Collections.emptyMap());
            StandInAds.post(() -> listener.onInitializationComplete(status));
        }
    }

    public static void initialize(@NonNull Context context) {
        initialize(context, null);
    }

    public static void setRequestConfiguration(@NonNull RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    @NonNull
    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }

    public static void openAdInspector(@NonNull Context context, @NonNull OnAdInspectorClosedListener listener) {
        StandInAds.post(() -> listener.onAdInspectorClosed(new AdInspectorError(0, "Ad inspector is not available in this build.", "com.google.android.gms.ads")));
    }
}
