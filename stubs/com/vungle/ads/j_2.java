// Stand-in for Vungle/Liftoff (not the real SDK): an ad of the SDK (obfuscated name kept); counts its steps.
package com.vungle.ads;

public class j_2 {
    int steps;

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
