// Stand-in for AppLovin (not the real SDK): collects native crash reports; the stand-in keeps the last one.
package com.applovin.impl.sdk;

public class NativeCrashReporter {
    private e_2.b_2 last;

    public static void a(NativeCrashReporter reporter, e_2.b_2 report) {
        reporter.last = report;
    }

    public e_2.b_2 getLast() { return last; }
}
