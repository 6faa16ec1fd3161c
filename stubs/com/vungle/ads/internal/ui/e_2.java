// Stand-in for Vungle/Liftoff (not the real SDK): the ad web view client of the SDK (obfuscated name kept); keeps the web view it serves.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class e_2 {
    private WebView webView;

    public static void b(e_2 client, WebView webView) {
        client.webView = webView;
    }

    public WebView getWebView() { return webView; }
}
