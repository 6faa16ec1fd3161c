// Stand-in for Google's datatransport runtime (not the real SDK; used by Firebase): at start, schedules an upload
// for every destination that still has events stored (fields named as app files read them).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class WorkInitializer {
    public final EventStore store;
    public final WorkScheduler processor;

    public WorkInitializer(EventStore store, WorkScheduler processor) {
        this.store = store;
        this.processor = processor;
    }
}
