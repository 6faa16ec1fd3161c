// Stand-in for the Smaato SDK (not the real SDK): the presenter of the in-app browser (obfuscated name kept): its log (a), model (b) and view (f).
package com.smaato.sdk.core.browser;

import com.smaato.sdk.core.log.Logger;

public class a_2 {
    public final Logger a;
    public final BrowserModel b;
    public BrowserView f;

    public a_2(Logger logger, BrowserModel model) {
        this.a = logger;
        this.b = model;
    }
}
