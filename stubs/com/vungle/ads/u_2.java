// Stand-in for Vungle/Liftoff (not the real SDK): an ad view of the SDK (obfuscated name kept) that hears clicks.
package com.vungle.ads;

import android.view.View;

public class u_2 {
    private int clicks;

    /** The ad view was clicked. */
    public static void d(u_2 ad, View view) {
        ad.clicks++;
    }

    public int getClicks() { return clicks; }
}
