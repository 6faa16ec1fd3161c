// Stand-in for Firebase Performance Monitoring (not the real SDK): a(container) builds the perf component, which in
// the stand-in is the app-start trace.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.AppStartTrace;

public class FirebasePerfRegistrar {
    public static Object a(Object container) {
        return AppStartTrace.getInstance();
    }
}
