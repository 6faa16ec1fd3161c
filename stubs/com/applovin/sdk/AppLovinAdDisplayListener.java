// Stand-in for AppLovin (not the real SDK): hears that an ad appeared.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);
}
