// Stand-in for the Smaato SDK (not the real SDK): a listener of the interstitial delegate (obfuscated name kept).
package com.smaato.sdk.interstitial.view;

public class InterstitialAdBaseDelegate$a {
    public final InterstitialAdBaseDelegate this$0;

    public InterstitialAdBaseDelegate$a(InterstitialAdBaseDelegate delegate) {
        this.this$0 = delegate;
    }
}
