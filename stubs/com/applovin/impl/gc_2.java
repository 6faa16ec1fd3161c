// Stand-in for AppLovin (not the real SDK): listener helpers of the SDK (obfuscated name kept).
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class gc_2 {
    private gc_2() {}

    /** Tells the listener the ad is on screen. */
    public static void u(AppLovinAdDisplayListener listener, AppLovinAd ad) {
        listener.adDisplayed(ad);
    }
}
