// Stand-in for Verve HyBid (net.pubnative, not the real SDK): the page a reward ad is shown in; its close button finishes it.
package net.pubnative.lite.sdk.rewarded.activity;

import android.app.Activity;

public class HyBidRewardedActivity extends Activity {
    public void closeButtonClicked() {
        finish();
    }
}
