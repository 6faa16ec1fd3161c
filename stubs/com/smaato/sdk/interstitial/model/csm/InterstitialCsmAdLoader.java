// Stand-in for the Smaato SDK (not the real SDK): client-side mediation of interstitials; picks a network by name.
package com.smaato.sdk.interstitial.model.csm;

import androidx.annotation.Nullable;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;

public final class InterstitialCsmAdLoader {
    private InterstitialCsmAdLoader() {}

    /** Whether the network is the one named. */
    public static boolean c(@Nullable String networkName, @Nullable SMAInterstitialNetworkEvent event) {
        return event != null && networkName != null && networkName.equals(event.getNetworkName());
    }

    /** Forgets the network event kept under the name. */
    public static void b(java.util.HashMap events, String name) {
        events.remove(name);
    }
}
