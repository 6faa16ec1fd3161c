// Stand-in for the Smaato SDK (not the real SDK): the app-state listener of an AppBackgroundAwareHandler (obfuscated name kept).
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler$a {
    public final AppBackgroundAwareHandler this$0;

    public AppBackgroundAwareHandler$a(AppBackgroundAwareHandler owner) {
        this.this$0 = owner;
    }
}
