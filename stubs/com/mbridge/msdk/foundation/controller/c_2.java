// Stand-in for the Mintegral SDK (not the real SDK): the SDK controller (obfuscated name kept); holds the app context.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;
import androidx.annotation.Nullable;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private Context context;

    private c_2() {}

    /** The controller. */
    public static c_2 m() { return INSTANCE; }

    /** The app context, once the SDK was given one. */
    @Nullable
    public Context c() { return context; }

    public void a(Context context) { this.context = context == null ? null : context.getApplicationContext(); }
}
