// Stand-in for HyBid (not the real SDK): a request waiting to be sent.
package net.pubnative.lite.sdk.network;

public class PendingRequest {
}
