// Stand-in for Google's datatransport runtime (not the real SDK; used by Firebase): where a batch of events goes
// (a backend name).
package com.google.android.datatransport.runtime;

public final class TransportContext {
    private final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ")";
    }
}
