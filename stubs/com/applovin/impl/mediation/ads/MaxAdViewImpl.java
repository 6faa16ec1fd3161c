// Stand-in for AppLovin (not the real SDK): the banner view of MAX; tells its listener an ad was shown.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.mediation.d_2;

public class MaxAdViewImpl {
    /** The ad was shown: its listener hears it. */
    public static void c(MaxAdViewImpl view, a_2.a_3 listener, d_2.b_2 adInfo) {
        if (listener != null) listener.onAdDisplayed(adInfo);
    }

    private com.applovin.impl.he_2 lastValue;

    /** Keeps the value handed to the view. */
    public static void j(MaxAdViewImpl view, com.applovin.impl.he_2 value) {
        view.lastValue = value;
    }

    private int refreshes;

    /** Runs the view's scheduled ad refresh; the stand-in counts it. */
    public static void i(MaxAdViewImpl view) {
        view.refreshes++;
    }

    public int getRefreshes() { return refreshes; }
}
