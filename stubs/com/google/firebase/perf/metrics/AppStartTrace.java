// Stand-in for Firebase Performance Monitoring (not the real SDK): the app-start trace. Its timers and trace builder
// are fields under the obfuscated names app files read (b() = the process start time, d = the trace being built,
// o / p = the once-only marks of the first draw steps); e(builder) records the finished trace to the Android log.
package com.google.firebase.perf.metrics;

import android.util.Log;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    private static final String TAG = "FirebasePerformance";
    private static AppStartTrace instance;

    private final Timer processStart = new Timer();
    /** The app-start trace being built. */
    public final TraceMetric.Builder d = TraceMetric.newBuilder().setName("_as");
    public Timer o;
    public Timer p;
    /** The once-only mark of the first draw's experiment step. */
    public Timer q;
    /** The time the app's classes were loaded, when known. */
    public Timer h;
    /** Whether the system decides when the first frame is drawn. */
    public boolean v;
    /** How many draws were seen before the trace was made. */
    public long t;
    /** The perf session the trace belongs to. */
    public final Session r = new Session();

    /** A perf session; c() gives its id. */
    public static final class Session {
        private final String id = java.util.UUID.randomUUID().toString().replace("-", "");

        public String c() {
            return id;
        }
    }

    /** The class-load time (h). */
    public Timer a() {
        return h;
    }
    private TraceMetric last;

    public static synchronized AppStartTrace getInstance() {
        if (instance == null) {
            instance = new AppStartTrace();
        }
        return instance;
    }

    /** The process start time, the start point of every app-start step. */
    public Timer b() {
        return processStart;
    }

    /** Records the trace as it stands now. */
    public void e(TraceMetric.Builder builder) {
        last = builder.build();
        Log.d(TAG, "logged app start trace: " + last);
    }

    public TraceMetric getLastTrace() {
        return last;
    }
}
