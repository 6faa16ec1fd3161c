// Stand-in for AppLovin (not the real SDK): a MAX native ad; counts the clicks on its views.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    private int clicks;

    void click() { clicks++; }

    public int getClicks() { return clicks; }
}
