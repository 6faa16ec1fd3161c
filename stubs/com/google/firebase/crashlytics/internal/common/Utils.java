// Stand-in for Firebase Crashlytics (not the real SDK): the task helper that app files call (obfuscated member name
// kept): it hands a finished task's outcome on to a task completion source.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class Utils {
    private Utils() {
    }

    /** Completes {@code source} with the task's result or its failure, unless it is already completed. */
    public static Object a(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }
}
