package util;

import android.content.res.Resources;

/** Converts density-independent pixels to pixels at the screen's density. */
public final class DensityUtil {
    private DensityUtil() {
    }

    /** Rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
