// Stand-in for Vungle/Liftoff (not the real SDK): an ad controller of the SDK (obfuscated name kept); counts its steps.
package com.vungle.ads.internal;

public class b_2 {
    int steps;

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
