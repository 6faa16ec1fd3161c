// Stand-in for the Smaato SDK (not the real SDK): client-side mediation of banners; picks a network by name.
package com.smaato.sdk.banner.model.csm;

import androidx.annotation.Nullable;
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;

public final class BannerCsmAdLoader {
    private BannerCsmAdLoader() {}

    /** Whether the network is the one named. */
    public static boolean b(@Nullable String networkName, @Nullable SMABannerNetworkEvent event) {
        return event != null && networkName != null && networkName.equals(event.getNetworkName());
    }

    /** Forgets the network event kept under the name. */
    public static void a(java.util.HashMap events, String name) {
        events.remove(name);
    }
}
