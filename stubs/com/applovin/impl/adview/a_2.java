// Stand-in for AppLovin (not the real SDK): an ad view controller of the SDK (obfuscated name kept); counts its steps.
package com.applovin.impl.adview;

import android.webkit.WebView;

public class a_2 {
    private int steps;

    public static void p(a_2 owner) {
        owner.steps++;
    }

    public static void r(a_2 owner) {
        owner.steps++;
    }

    public static void v(a_2 owner) {
        owner.steps++;
    }

    public static void u(a_2 owner, WebView webView) {
        owner.steps++;
    }

    /** A dialog the ad showed was dismissed. */
    public static void t(a_2 owner, android.content.DialogInterface dialog) {
        owner.steps++;
    }

    /** How many of its steps ran. */
    public int getSteps() { return steps; }

    private static WebView lastWebView;

    /** Keeps the web view the ad shows in. */
    public static void d(WebView webView) {
        lastWebView = webView;
    }

    public static WebView getLastWebView() { return lastWebView; }
}
