// Stand-in for Firebase's executors (not the real SDK): the future of a task scheduled on a Firebase executor
// (obfuscated member names kept: k = finish with a result, l = finish with a failure; the nested completer a
// holds the future it completes in this$0). The first finish wins.
package com.google.firebase.concurrent;

public class DelegatingScheduledFuture {
    private boolean done;
    private Object result;
    private Throwable failure;

    /** Finishes with the result; false when already finished. */
    public synchronized boolean k(Object value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        notifyAll();
        return true;
    }

    /** Finishes with the failure; false when already finished. */
    public synchronized boolean l(Throwable error) {
        if (done) {
            return false;
        }
        done = true;
        failure = error;
        notifyAll();
        return true;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Throwable getFailure() {
        return failure;
    }

    /** Completes the future of one scheduled task. */
    public static final class a {
        public final DelegatingScheduledFuture this$0;

        public a(DelegatingScheduledFuture future) {
            this.this$0 = future;
        }
    }
}
