// Stand-in for the Smaato SDK (not the real SDK): a cache of resources looked up by DNS version; the stand-in holds none.
package com.smaato.sdk.core.dnsbasedresource;

public class VersionBasedDnsResourceCache {
    private int refreshes;

    /** Refreshes the cache. */
    public static void a(VersionBasedDnsResourceCache cache) {
        cache.refreshes++;
    }

    public int getRefreshes() { return refreshes; }
}
