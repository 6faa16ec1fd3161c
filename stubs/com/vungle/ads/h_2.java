// Stand-in for Vungle/Liftoff (not the real SDK): an ad listener bridge of the SDK (obfuscated name kept); keeps the last error and counts its steps.
package com.vungle.ads;

public class h_2 {
    private VungleError lastError;
    private int steps;

    public static void a(h_2 owner, VungleError error) {
        owner.lastError = error;
    }

    public static void b(h_2 owner) {
        owner.steps++;
    }

    public VungleError getLastError() { return lastError; }

    public int getSteps() { return steps; }
}
