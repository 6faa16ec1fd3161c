// Stand-in for Firebase (not the real SDK): the shared executors Firebase components use; a is the scheduled executor,
// made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsRegistrar {
    public static final u9.l_2<ScheduledExecutorService> a =
            new u9.l_2<>(() -> Executors.newSingleThreadScheduledExecutor());
}
