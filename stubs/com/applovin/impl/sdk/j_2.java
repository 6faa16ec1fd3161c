// Stand-in for AppLovin (not the real SDK): the SDK's core object (obfuscated name kept); its queued steps are counted,
// and an init listener hears at once that the SDK is ready.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class j_2 {
    private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
    private int steps;

    private static void step(j_2 sdk) {
        sdk.steps++;
    }

    public static void b(j_2 sdk, String name) { step(sdk); }

    public static void g(j_2 sdk) { step(sdk); }

    public static void i(j_2 sdk) { step(sdk); }

    public static void l(j_2 sdk) { step(sdk); }

    public static void o(j_2 sdk) { step(sdk); }

    public static void p(j_2 sdk) { step(sdk); }

    public static void r(j_2 sdk) { step(sdk); }

    /** Tells the listener the SDK finished starting. */
    public static void s(j_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
        listener.onSdkInitialized(sdk.configuration);
    }

    public int getSteps() { return steps; }
}
