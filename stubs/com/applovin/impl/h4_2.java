// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept); counts its steps.
package com.applovin.impl;

import android.app.Activity;

public class h4_2 {
    private int steps;

    public static void e(h4_2 owner, Activity activity) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
