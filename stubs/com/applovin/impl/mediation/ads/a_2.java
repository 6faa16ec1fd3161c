// Stand-in for AppLovin (not the real SDK): a MAX ad internal (obfuscated name kept) and its ad listener.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public interface a_3 {
        void onAdDisplayed(Object adInfo);
    }
}
