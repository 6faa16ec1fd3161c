// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept); keeps the last text handed to it.
package com.applovin.impl;

public class v9_2 {
    private String last;

    public static void G(v9_2 owner, String text) {
        owner.last = text;
    }

    public String getLast() { return last; }
}
