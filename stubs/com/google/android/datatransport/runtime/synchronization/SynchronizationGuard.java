// Stand-in for Google's datatransport runtime (not the real SDK; used by Firebase): runs a section of work under
// the event store's lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> section);

    /** Work that must not run at the same time as other critical sections. */
    interface CriticalSection<T> {
        T execute();
    }
}
