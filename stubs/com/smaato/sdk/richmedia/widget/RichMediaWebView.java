// Stand-in for the Smaato SDK (not the real SDK): the web view of a rich media ad; only its callback type.
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView {
    /** Hears that the page loaded. */
    public interface Callback {
        void onWebViewLoaded();
    }

    private boolean destroyed;

    /** Releases the web view; the stand-in only marks it. */
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() { return destroyed; }
}
