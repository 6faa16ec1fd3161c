// Stand-in for the Smaato SDK (not the real SDK): screen helpers (obfuscated member name kept).
package com.smaato.sdk.core.util;

import android.util.DisplayMetrics;

public final class UIUtils {
    private UIUtils() {}

    /** The screen's density: pixels per density-independent pixel. */
    public static Float a(DisplayMetrics metrics) {
        return metrics.density;
    }
}
