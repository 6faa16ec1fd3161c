// Stand-in for Vungle/Liftoff (not the real SDK): a crash report of the SDK (obfuscated name kept); the stand-in sends none.
package com.vungle.ads.internal.util;

import android.content.Context;

public class a_2 {
    /** Would send the report; the stand-in has nowhere to send it. */
    public static void b(Context context, a_2 report) {
    }
}
