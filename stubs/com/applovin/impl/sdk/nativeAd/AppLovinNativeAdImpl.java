// Stand-in for AppLovin (not the real SDK): a native ad of the SDK; counts its steps; its mapping step keeps the value it is given.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;

public class AppLovinNativeAdImpl {
    private int steps;

    public static void b(AppLovinNativeAdImpl owner) {
        owner.steps++;
    }

    public static Object x(tl value) {
        return value;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }
}
