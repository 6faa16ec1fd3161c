// Stand-in for AppLovin (not the real SDK): an SDK internal (obfuscated name kept) with its view callback.
package com.applovin.impl;

import android.view.View;

public class j2_2 {
    private View adView;

    /** The ad view the SDK shows. */
    public static void j(j2_2 owner, View adView) {
        owner.adView = adView;
    }

    public View getAdView() { return adView; }

    public interface c_2 {
        void a(View adView);
    }
}
