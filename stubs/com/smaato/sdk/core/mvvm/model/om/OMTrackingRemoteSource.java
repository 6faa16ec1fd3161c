// Stand-in for the Smaato SDK (not the real SDK): starts viewability measurement of an ad view.
package com.smaato.sdk.core.mvvm.model.om;

import android.view.View;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;

public class OMTrackingRemoteSource {
    public static void b(View view, ViewabilityTracker tracker) {
        tracker.registerAdView(view);
    }
}
