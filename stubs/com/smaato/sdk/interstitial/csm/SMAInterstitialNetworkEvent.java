// Stand-in for the Smaato SDK (not the real SDK): a client-side mediation network of an interstitial.
package com.smaato.sdk.interstitial.csm;

public interface SMAInterstitialNetworkEvent {
    String getNetworkName();
}
