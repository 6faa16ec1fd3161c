// Stand-in for Google's datatransport runtime (not the real SDK; used by Firebase): the store of events waiting to
// be sent (member named as its callers call it: loadAll = every destination with events waiting).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Iterable<TransportContext> loadAll();
}
