// Stand-in for the Mintegral SDK (not the real SDK): the SDK log (obfuscated name kept).
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class af_2 {
    private af_2() {}

    /** Logs an error line under the tag. */
    public static void a(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
