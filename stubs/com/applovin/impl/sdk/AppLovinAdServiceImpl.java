// Stand-in for AppLovin (not the real SDK): the ad service; only the failure step the app calls.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    /** Tells the listener the load failed with the error's code. */
    public static void b(AppLovinAdServiceImpl service, AppLovinError error, com.applovin.sdk.AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(error.getCode());
    }
}
