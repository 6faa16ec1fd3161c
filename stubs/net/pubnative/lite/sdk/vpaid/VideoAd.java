// Stand-in for HyBid (not the real SDK): a VPAID video ad; counts its steps.
package net.pubnative.lite.sdk.vpaid;

public class VideoAd {
    private int steps;

    public static void m(VideoAd owner) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
