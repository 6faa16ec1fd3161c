// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept); counts the tasks handed to it.
package com.applovin.impl;

import android.app.Activity;

public class n4_2 {
    private int steps;

    public static void b(n4_2 owner, j4_2 task, Activity activity) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
