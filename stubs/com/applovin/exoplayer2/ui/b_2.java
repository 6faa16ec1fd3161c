// Stand-in for AppLovin (not the real SDK): a player view part of the SDK's video player (obfuscated name kept); counts its steps.
package com.applovin.exoplayer2.ui;

public class b_2 {
    private int steps;

    public static void b(b_2 owner) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
