// Stand-in for Verve HyBid (net.pubnative, not the real SDK): the page a video interstitial is shown in; its close button
// can be shown.
package net.pubnative.lite.sdk.interstitial.activity;

import android.app.Activity;

public class VastInterstitialActivity extends Activity {
    private boolean closeVisible;

    /** Shows the close button. */
    public static void c(VastInterstitialActivity activity) {
        activity.closeVisible = true;
    }

    public boolean isCloseVisible() { return closeVisible; }
}
