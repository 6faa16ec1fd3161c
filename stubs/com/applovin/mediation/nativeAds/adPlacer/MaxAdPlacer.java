// Stand-in for AppLovin (not the real SDK): places native ads in a list; counts its steps.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    private int steps;

    public static void c(MaxAdPlacer owner) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
