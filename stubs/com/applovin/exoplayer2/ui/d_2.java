// Stand-in for AppLovin (not the real SDK): a player control view of the SDK (obfuscated name kept); counts its steps.
package com.applovin.exoplayer2.ui;

public class d_2 {
    private int steps;

    public static void u(d_2 owner) {
        owner.steps++;
    }

    /** Hides the controls. */
    public void a() {
        steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
