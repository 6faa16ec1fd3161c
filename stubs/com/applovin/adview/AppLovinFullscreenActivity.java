// Stand-in for AppLovin (not the real SDK): the full-screen ad activity; only the step the app calls.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    private long shownAtMillis;

    /** Notes when the ad appeared. */
    public static void b(AppLovinFullscreenActivity activity, Long timeMillis) {
        activity.shownAtMillis = timeMillis;
    }

    public long getShownAtMillis() { return shownAtMillis; }
}
