// Stand-in for the Smaato SDK (not the real SDK): the interstitial activity; keeps whether its close button shows.
package com.smaato.sdk.interstitial.view;

import android.app.Activity;
import android.view.View;

public class InterstitialAdActivity extends Activity {
    private boolean closeButtonShown;

    public static void h(InterstitialAdActivity activity, Boolean shown) {
        activity.closeButtonShown = shown;
    }

    /** The close button's click: closes the ad screen. */
    public static void d(InterstitialAdActivity activity, View view) {
        activity.finish();
    }

    public boolean isCloseButtonShown() { return closeButtonShown; }
}
