// Stand-in for AppLovin (not the real SDK): a mediated ad (obfuscated name kept); its description.
package com.applovin.impl.mediation;

public class g_2 {
    /** A short description of the ad. */
    public static String c(g_2 ad) {
        return ad.getClass().getSimpleName();
    }

    /** The adapter answered with a loaded ad for the activity. */
    public static void a(g_2 ad, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, android.app.Activity activity) {
    }
}
