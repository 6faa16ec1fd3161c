// Stand-in for HyBid (not the real SDK): the SDK's HTTP client; the stand-in sends nothing and only counts the requests it drops.
package net.pubnative.lite.sdk.network;

public class PNHttpClient {
    private static int dropped;

    public static void a(PendingRequest request) {
        dropped++;
    }

    public static int getDropped() { return dropped; }
}
