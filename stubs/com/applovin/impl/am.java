// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept); keeps the last value handed to it.
package com.applovin.impl;

public class am {
    private pe_2 last;

    public static void e(am owner, pe_2 value) {
        owner.last = value;
    }

    public pe_2 getLast() { return last; }
}
