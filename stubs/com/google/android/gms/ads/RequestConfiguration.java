// Stand-in for Google Mobile Ads (not the real SDK): global request settings (test device ids).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only test device ids; the SDK's class also holds content-rating and child-directed
 * settings.
 */
public final class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    @NonNull
    public List<String> getTestDeviceIds() { return new ArrayList<>(testDeviceIds); }

    public static final class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        @NonNull
        public Builder setTestDeviceIds(@NonNull List<String> ids) {
            testDeviceIds.clear();
            testDeviceIds.addAll(ids);
            return this;
        }

        @NonNull
        public RequestConfiguration build() { return new RequestConfiguration(testDeviceIds); }
    }
}
