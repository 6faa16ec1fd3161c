// Stand-in for AppLovin (not the real SDK): only the init listener type the app names.
package com.applovin.sdk;

public class AppLovinSdk {
    /** Hears that the SDK finished starting. */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
