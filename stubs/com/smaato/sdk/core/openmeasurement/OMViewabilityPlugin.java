// Stand-in for the Smaato SDK (not the real SDK): the Open Measurement plugin; the stand-in measures nothing.
package com.smaato.sdk.core.openmeasurement;

import android.content.Context;

public class OMViewabilityPlugin {
    private static boolean activated;

    /** Starts Open Measurement for the app (a posted step); the stand-in only remembers it. */
    public static void e(Context context) {
        activated = true;
    }

    public static boolean isActivated() { return activated; }
}
