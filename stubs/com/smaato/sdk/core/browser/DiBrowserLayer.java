// Stand-in for the Smaato SDK (not the real SDK): registers its part of the SDK with the dependency registry; the stand-in registry keeps nothing.
package com.smaato.sdk.core.browser;

import com.smaato.sdk.core.di.DiRegistry;

public class DiBrowserLayer {
    public static void c(DiRegistry registry) {
    }

}
