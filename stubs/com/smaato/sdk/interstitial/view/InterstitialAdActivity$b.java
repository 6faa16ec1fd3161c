// Stand-in for the Smaato SDK (not the real SDK): the close listener of the interstitial activity (obfuscated name kept).
package com.smaato.sdk.interstitial.view;

public class InterstitialAdActivity$b {
    public final InterstitialAdBaseDelegate this$0;

    public InterstitialAdActivity$b(InterstitialAdBaseDelegate delegate) {
        this.this$0 = delegate;
    }
}
