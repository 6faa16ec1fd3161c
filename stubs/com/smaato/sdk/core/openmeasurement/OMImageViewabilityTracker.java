// Stand-in for the Smaato SDK (not the real SDK): viewability measurement of image ads; the stand-in keeps the last view.
package com.smaato.sdk.core.openmeasurement;

import android.view.View;

public class OMImageViewabilityTracker {
    private static View last;

    public static void a(View view) {
        last = view;
    }

    public static View getLast() { return last; }
}
