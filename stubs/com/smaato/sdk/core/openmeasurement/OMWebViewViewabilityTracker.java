// Stand-in for the Smaato SDK (not the real SDK): viewability measurement of web view ads; the stand-in keeps the last web view.
package com.smaato.sdk.core.openmeasurement;

import android.webkit.WebView;

public class OMWebViewViewabilityTracker {
    private static WebView last;

    public static void b(WebView webView) {
        last = webView;
    }

    public static WebView getLast() { return last; }
}
