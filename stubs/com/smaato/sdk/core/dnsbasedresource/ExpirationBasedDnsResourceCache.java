// Stand-in for the Smaato SDK (not the real SDK): a cache of resources looked up by DNS that expire; the stand-in holds none.
package com.smaato.sdk.core.dnsbasedresource;

public class ExpirationBasedDnsResourceCache {
    private int steps;

    public static void c(ExpirationBasedDnsResourceCache owner) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
