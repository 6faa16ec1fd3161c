// Stand-in for Firebase's executors (not the real SDK): a scheduling executor that runs each due task on the
// executor it delegates to (field named as app files read it).
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public class DelegatingScheduledExecutorService {
    /** Where the scheduled tasks run once they are due. */
    public final Executor executor;

    public DelegatingScheduledExecutorService(Executor executor) {
        this.executor = executor;
    }
}
