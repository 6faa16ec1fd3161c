// Stand-in for Vungle/Liftoff (not the real SDK): the Android platform info (obfuscated name kept); keeps the app
// set id handed to it.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class a_2 {
    private String appSetId;

    /** The app set id lookup finished: its id is kept (a null answer keeps nothing). */
    public static void a(a_2 platform, AppSetIdInfo info) {
        if (info != null) {
            platform.appSetId = info.getId();
        }
    }

    public String getAppSetId() { return appSetId; }
}
