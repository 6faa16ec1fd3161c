// Stand-in for the Smaato SDK (not the real SDK): the interstitial activity; keeps whether its close button shows.
package com.smaato.sdk.interstitial.view;

import android.app.Activity;

public class InterstitialAdActivity extends Activity {
    private boolean closeButtonShown;

    public static void h(InterstitialAdActivity activity, Boolean shown) {
        activity.closeButtonShown = shown;
    }

    public boolean isCloseButtonShown() { return closeButtonShown; }
}
