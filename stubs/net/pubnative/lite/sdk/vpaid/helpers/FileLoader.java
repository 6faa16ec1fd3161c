// Stand-in for HyBid (not the real SDK): loads ad files; counts its steps.
package net.pubnative.lite.sdk.vpaid.helpers;

public class FileLoader {
    private int steps;

    public static void c(FileLoader owner) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
