// Stand-in for Cloud Storage for Firebase (not the real SDK): keeps the listeners that were tied to an activity so
// they can be dropped when it stops (obfuscated names kept: c = the one instance, a = forget a listener).
package com.google.firebase.storage.internal;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ActivityLifecycleListener {
    public static final ActivityLifecycleListener c = new ActivityLifecycleListener();

    private final Set<Object> cookies = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private ActivityLifecycleListener() {
    }

    /** The listener is no longer tied to any activity. */
    public void a(Object cookie) {
        cookies.remove(cookie);
    }
}
