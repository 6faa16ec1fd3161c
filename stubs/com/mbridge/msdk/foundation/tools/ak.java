// Stand-in for the Mintegral SDK (not the real SDK): size helpers (obfuscated name kept).
package com.mbridge.msdk.foundation.tools;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.Nullable;

public final class ak {
    private ak() {}

    /** dp to pixels, rounded; the system density when there is no context. */
    public static int a(@Nullable Context context, float dp) {
        float density = context != null ? context.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
