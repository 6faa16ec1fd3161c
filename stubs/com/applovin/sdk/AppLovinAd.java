// Stand-in for AppLovin (not the real SDK): an ad of the SDK.
package com.applovin.sdk;

public interface AppLovinAd {
}
