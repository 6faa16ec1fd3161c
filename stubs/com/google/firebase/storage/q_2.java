// Stand-in for Cloud Storage for Firebase (not the real SDK): a queued step of a storage task
// (obfuscated name kept). The stand-in's uploads finish at once, so a step has no work left; it
// only counts its runs and marks itself finished.
package com.google.firebase.storage;

public class q_2 {
    private int runs;
    private boolean finished;

    /** Runs the step. */
    public void k() {
        runs++;
    }

    /** The step is over (run in a finally after k). */
    public void a() {
        finished = true;
    }

    /** A snapshot of a storage task's state, as its progress and completion listeners receive it. */
    public static class b_2 {
    }

    public int getRuns() { return runs; }

    public boolean isFinished() { return finished; }
}
