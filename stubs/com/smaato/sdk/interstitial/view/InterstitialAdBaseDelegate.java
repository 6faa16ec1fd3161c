// Stand-in for the Smaato SDK (not the real SDK): the delegate of the interstitial activity.
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.util.fi.Consumer;

public class InterstitialAdBaseDelegate {
    public SmaatoSdkViewDelegate.VideoActivityLifecycleListener videoActivityLifecycleListener;
    private boolean closed;

    /** The close button was tapped. */
    public void onCloseClicked() {
        closed = true;
    }

    /** Tells the consumer the ad closed (it hears null). */
    @SuppressWarnings("unchecked")
    public static void h(Consumer consumer) {
        consumer.accept(null);
    }

    public boolean isClosed() { return closed; }
}
