// Stand-in for AppLovin (not the real SDK): hears that an ad could not be loaded.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void failedToReceiveAd(int errorCode);
}
