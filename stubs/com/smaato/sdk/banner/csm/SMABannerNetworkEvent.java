// Stand-in for the Smaato SDK (not the real SDK): a client-side mediation network of a banner.
package com.smaato.sdk.banner.csm;

public interface SMABannerNetworkEvent {
    String getNetworkName();
}
