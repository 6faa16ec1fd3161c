// Stand-in for Verve HyBid (net.pubnative, not the real SDK): what tapping the ad-choices icon does.
package net.pubnative.lite.sdk.models;

public enum ContentInfoIconAction {
    EXPAND, OPEN
}
