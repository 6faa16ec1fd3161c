// Stand-in for the Smaato SDK (not the real SDK): measures whether an ad view is seen; the stand-in keeps the view.
package com.smaato.sdk.core.openmeasurement;

import android.view.View;

public class ViewabilityTracker {
    private View view;

    public void registerAdView(View view) {
        this.view = view;
    }

    public View getView() { return view; }
}
