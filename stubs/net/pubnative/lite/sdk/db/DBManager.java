// Stand-in for Verve HyBid (net.pubnative, not the real SDK): the local database of ad sessions; the stand-in keeps none.
package net.pubnative.lite.sdk.db;

public class DBManager {
    public void nukeTable() {
    }
}
