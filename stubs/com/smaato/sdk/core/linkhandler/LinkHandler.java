// Stand-in for the Smaato SDK (not the real SDK): opens ad links; only the step the app calls.
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
    /** Runs the follow-up of a handled link. */
    public static void b(Runnable followUp) {
        followUp.run();
    }

    private java.util.List<?> lastLinks;

    /** Keeps the links the handler tried. */
    public static void a(LinkHandler handler, java.util.List<?> links) {
        handler.lastLinks = links;
    }

    public java.util.List<?> getLastLinks() { return lastLinks; }

    /** Runs a step the handler posted for later. */
    public static void c(Runnable step) {
        step.run();
    }
}
