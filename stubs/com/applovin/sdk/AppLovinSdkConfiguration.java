// Stand-in for AppLovin (not the real SDK): the configuration the SDK starts with; the stand-in carries none.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
