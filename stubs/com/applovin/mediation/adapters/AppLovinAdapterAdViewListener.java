// Stand-in for AppLovin (not the real SDK): the listener of an AppLovin banner in its mediation adapter; keeps the ad it was given.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    private AppLovinAd loadedAd;

    /** The banner loaded this ad. */
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        listener.loadedAd = ad;
    }

    public AppLovinAd getLoadedAd() { return loadedAd; }
}
