// Stand-in for the Play Install Referrer library (not the real library): the referrer the app was installed with.
package com.android.installreferrer.api;

import androidx.annotation.Nullable;

public class ReferrerDetails {
    private final String installReferrer;
    private final long clickTimestamp;
    private final long installBeginTimestamp;

    public ReferrerDetails(@Nullable String installReferrer, long clickTimestamp, long installBeginTimestamp) {
        this.installReferrer = installReferrer;
        this.clickTimestamp = clickTimestamp;
        this.installBeginTimestamp = installBeginTimestamp;
    }

    @Nullable
    public String getInstallReferrer() { return installReferrer; }

    public long getReferrerClickTimestampSeconds() { return clickTimestamp; }

    public long getInstallBeginTimestampSeconds() { return installBeginTimestamp; }
}
