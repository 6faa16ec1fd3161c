// Stand-in for AppLovin (not the real SDK): the view a MAX native ad is drawn into.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(@NonNull Context context) {
        super(context);
    }

    /** A view of the ad was clicked. */
    public static void b(MaxNativeAd ad, View view) {
        ad.click();
    }

    /** Lays the ad's views out again (a posted step); the stand-in asks for a layout pass. */
    public static void c(MaxNativeAdView view) {
        view.requestLayout();
    }
}
