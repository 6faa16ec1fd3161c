// Stand-in for Firebase Performance Monitoring (not the real SDK): a point in time, taken when it is made, in
// microseconds (obfuscated member names kept: a = wall-clock start, d = microseconds from this point to another).
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer {
    /** Wall-clock time of this point, in microseconds since the epoch. */
    public final long a;
    /** Elapsed-realtime of this point, in microseconds. */
    private final long elapsedMicros;

    public Timer() {
        this.a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    /** Microseconds from this point to {@code end}. */
    public long d(Timer end) {
        return end.elapsedMicros - this.elapsedMicros;
    }
}
