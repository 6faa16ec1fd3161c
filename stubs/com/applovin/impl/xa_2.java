// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept) with its check.
package com.applovin.impl;

public class xa_2 {
    /** Checks five values. */
    public interface a_2 {
        boolean a(int p1, int p2, int p3, int p4, int p5);
    }

    /** The stand-in asks for no change, whatever the values. */
    public static boolean c(int p1, int p2, int p3, int p4, int p5) {
        return false;
    }
}
