// Stand-in for Verve HyBid (net.pubnative, not the real SDK): what the SDK knows of the device: the advertising id.
package net.pubnative.lite.sdk;

import androidx.annotation.Nullable;

public class DeviceInfo {
    private String advertisingId = "";
    private boolean limitTracking = true;

    /** The advertising id was read. */
    public static void a(DeviceInfo info, @Nullable String advertisingId, @Nullable Boolean limitTracking) {
        info.advertisingId = advertisingId == null ? "" : advertisingId;
        info.limitTracking = limitTracking == null || limitTracking;
    }

    public String getAdvertisingId() { return advertisingId; }

    public boolean limitTracking() { return limitTracking; }
}
