// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept) that is handed an ad view.
package com.applovin.impl;

import android.view.View;

public class p9_2 {
    private View adView;

    /** The ad view is ready. */
    public static void b(p9_2 owner, View adView) {
        owner.adView = adView;
    }

    public View getAdView() { return adView; }
}
