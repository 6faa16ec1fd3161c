// Stand-in for Google Mobile Ads (not the real SDK): the advertising id. The stand-in has none: the id is empty and
// tracking is limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdvertisingIdClient {
    private AdvertisingIdClient() {}

    @NonNull
    public static Info getAdvertisingIdInfo(@NonNull Context context) {
        return new Info("", true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(@Nullable String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        @Nullable
        public String getId() { return id; }

        public boolean isLimitAdTrackingEnabled() { return limitAdTracking; }
    }
}
