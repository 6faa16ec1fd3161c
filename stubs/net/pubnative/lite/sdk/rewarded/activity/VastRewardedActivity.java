// Stand-in for Verve HyBid (net.pubnative, not the real SDK): the page a video reward ad is shown in; its close button can be
// shown.
package net.pubnative.lite.sdk.rewarded.activity;

import android.app.Activity;

public class VastRewardedActivity extends Activity {
    private boolean closeVisible;

    /** Shows the close button. */
    public static void c(VastRewardedActivity activity) {
        activity.closeVisible = true;
    }

    public boolean isCloseVisible() { return closeVisible; }

    /** Hides the close button. */
    public static void d(VastRewardedActivity activity) {
        activity.closeVisible = false;
    }
}
