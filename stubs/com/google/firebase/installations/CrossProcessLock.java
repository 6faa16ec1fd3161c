// Stand-in for Firebase Installations (not the real SDK): the lock that keeps processes of the app from changing the
// installation entry at once. This stand-in keeps its entry in memory, so one lock per process is enough
// (obfuscated member names kept: a = take the lock, c = release it).
package com.google.firebase.installations;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

public final class CrossProcessLock {
    private static final ReentrantLock LOCK = new ReentrantLock();

    private CrossProcessLock() {
    }

    /** Takes the lock (waiting for it); null when there is no context to lock for. */
    public static CrossProcessLock a(Context context) {
        if (context == null) {
            return null;
        }
        LOCK.lock();
        return new CrossProcessLock();
    }

    /** Releases the lock. */
    public void c() {
        LOCK.unlock();
    }
}
