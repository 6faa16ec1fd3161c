// Stand-in for Cloud Storage for Firebase (not the real SDK): the registry of storage tasks still in flight
// (obfuscated names kept: c = the one registry, a = a task has ended and leaves it).
package com.google.firebase.storage;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class o_2 {
    public static final o_2 c = new o_2();

    private final Set<n_2> inFlight = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private o_2() {
    }

    void register(n_2 task) {
        inFlight.add(task);
    }

    /** The task has ended: it leaves the registry. */
    public void a(n_2 task) {
        inFlight.remove(task);
    }
}
