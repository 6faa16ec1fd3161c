// Stand-in for AppLovin (not the real SDK): an SDK internal view (obfuscated name kept); only its click handler.
package com.applovin.impl;

import android.view.View;

public class d0_2 {
    private int clicks;

    /** A tap on the view. */
    public static void a(d0_2 target, View view) {
        target.clicks++;
    }

    public int getClicks() {
        return clicks;
    }
}
