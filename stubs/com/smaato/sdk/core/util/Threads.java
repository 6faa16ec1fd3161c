// Stand-in for the Smaato SDK (not the real SDK): thread helpers.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Supplier;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Threads {
    private Threads() {}

    /** Runs the supplier, keeps its value, and marks the work done (waiters on the flag are woken). */
    @SuppressWarnings("unchecked")
    public static void b(AtomicReference reference, Supplier supplier, AtomicBoolean done) {
        try {
            reference.set(supplier.get());
        } finally {
            synchronized (done) {
                done.set(true);
                done.notifyAll();
            }
        }
    }

    /** Runs the work and marks it done (waiters on the flag are woken). */
    public static void a(Runnable work, AtomicBoolean done) {
        try {
            work.run();
        } finally {
            synchronized (done) {
                done.set(true);
                done.notifyAll();
            }
        }
    }
}
