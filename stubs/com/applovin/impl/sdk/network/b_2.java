// Stand-in for AppLovin (not the real SDK): a network request of the SDK (obfuscated name kept); counts its steps.
package com.applovin.impl.sdk.network;

public class b_2 {
    private int steps;

    public static void d(b_2 owner) {
        owner.steps++;
    }

    public static void e(b_2 owner) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
