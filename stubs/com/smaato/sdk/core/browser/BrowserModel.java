// Stand-in for the Smaato SDK (not the real SDK): the model of the in-app browser: its web view (e) and the url it shows (g).
package com.smaato.sdk.core.browser;

import android.webkit.WebView;

public class BrowserModel {
    public WebView e;
    public String g;
}
