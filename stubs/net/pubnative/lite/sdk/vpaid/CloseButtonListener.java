// Stand-in for Verve HyBid (net.pubnative, not the real SDK): told when the close button of a video ad appears.
package net.pubnative.lite.sdk.vpaid;

public interface CloseButtonListener {
    void onCloseButtonVisible();
}
