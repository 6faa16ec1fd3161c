// Stand-in for Vungle/Liftoff (not the real SDK): an ad presenter of the SDK (obfuscated name kept); counts its steps.
package com.vungle.ads.internal.presenter;

public class f_2 {
    private int steps;

    public static void d(f_2 owner) {
        owner.steps++;
    }

    public static void e(f_2 owner) {
        owner.steps++;
    }

    public static void g(f_2 owner) {
        owner.steps++;
    }

    public static void h(f_2 owner) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
