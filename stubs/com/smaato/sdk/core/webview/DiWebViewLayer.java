// Stand-in for the Smaato SDK (not the real SDK): registers its part of the SDK with the dependency registry; the stand-in registry keeps nothing.
package com.smaato.sdk.core.webview;

import com.smaato.sdk.core.di.DiRegistry;

public class DiWebViewLayer {
    public static void a(DiRegistry registry) {
    }

}
