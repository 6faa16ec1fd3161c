// Stand-in for AppLovin (not the real SDK): the mediation debugger's test-mode screen (obfuscated name kept); only its
// click handler.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    private int clicks;

    /** A tap on the screen's button. */
    public static void a(a_2 target, View view) {
        target.clicks++;
    }

    /** A tap on the screen's third button. */
    public static void b(a_2 target, View view) {
        target.clicks++;
    }

    /** A tap on the screen's other button. */
    public static void c(a_2 target, View view) {
        target.clicks++;
    }

    public int getClicks() {
        return clicks;
    }
}
