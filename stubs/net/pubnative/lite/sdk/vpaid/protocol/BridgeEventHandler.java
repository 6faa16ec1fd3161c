// Stand-in for HyBid (not the real SDK): hears the events of a VPAID ad.
package net.pubnative.lite.sdk.vpaid.protocol;

public interface BridgeEventHandler {
    void onAdStopped();
}
