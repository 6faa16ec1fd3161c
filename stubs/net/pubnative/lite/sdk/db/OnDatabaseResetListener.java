// Stand-in for Verve HyBid (net.pubnative, not the real SDK): told when the ad database was reset.
package net.pubnative.lite.sdk.db;

public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
