// Stand-in for the Smaato SDK (not the real SDK): reports ad quality violations; the stand-in keeps the last one instead of sending it.
package com.smaato.sdk.core.violationreporter;

public class AdQualityViolationReporter {
    private String last;

    public static void a(AdQualityViolationReporter reporter, String violation) {
        reporter.last = violation;
    }

    public String getLast() { return last; }
}
