// Stand-in for Verve HyBid (net.pubnative, not the real SDK): reads the advertising id.
package net.pubnative.lite.sdk.utils;

import androidx.annotation.Nullable;

public final class HyBidAdvertisingId {
    private HyBidAdvertisingId() {}

    public interface Listener {
        void onHyBidAdvertisingIdFinish(@Nullable String deviceAdvertiserId, @Nullable Boolean limitAdvertisingTrackingEnabled);
    }
}
