// Stand-in for the Smaato SDK (not the real SDK): the web view listener of the browser presenter a_2 (obfuscated name kept).
package com.smaato.sdk.core.browser;

public class a_2$a {
    public final a_2 this$0;

    public a_2$a(a_2 presenter) {
        this.this$0 = presenter;
    }
}
