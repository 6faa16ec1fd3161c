// Stand-in for Cloud Storage for Firebase (not the real SDK): the listeners of one kind on a storage task
// (obfuscated names kept: a = listeners in order, b = each listener's executor, c = the task, e = how a listener is
// told about a snapshot).
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class p_2 {
    public final Queue<Object> a = new ConcurrentLinkedQueue<>();
    public final Map<Object, Executor> b = new HashMap<>();
    public final n_2 c;
    public final a_2 e;

    public p_2(n_2 task, a_2 raise) {
        this.c = task;
        this.e = raise;
    }

    /** Tells one listener about a snapshot. */
    public interface a_2 {
        void e(Object listener, Object snapshot);
    }
}
