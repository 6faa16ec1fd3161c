// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept) that runs work for an ad.
package com.applovin.impl;

public class kb_2 {
    /** Runs the work for the ad. */
    public static void d(kb_2 owner, com.applovin.impl.sdk.ad.b_2 ad, Runnable work) {
        work.run();
    }
}
