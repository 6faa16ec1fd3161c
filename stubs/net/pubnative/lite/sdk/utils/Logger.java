// Stand-in for Verve HyBid (net.pubnative, not the real SDK): log levels.
package net.pubnative.lite.sdk.utils;

public final class Logger {
    private Logger() {}

    public enum Level {
        verbose, debug, info, warning, error, none
    }
}
