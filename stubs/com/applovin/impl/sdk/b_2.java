// Stand-in for AppLovin (not the real SDK): an SDK task (obfuscated name kept); counts its runs.
package com.applovin.impl.sdk;

public class b_2 {
    private int runs;

    /** Runs the task once. */
    public static void a(b_2 task) {
        task.runs++;
    }

    public int getRuns() { return runs; }
}
