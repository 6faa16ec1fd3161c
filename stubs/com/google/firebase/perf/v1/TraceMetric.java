// Stand-in for Firebase Performance Monitoring (not the real SDK): a trace record (name, start, duration and
// sub-traces), built with its Builder. Nothing is sent anywhere.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TraceMetric {
    private final String name;
    private final long clientStartTimeUs;
    private final long durationUs;
    private final List<TraceMetric> subtraces;

    private TraceMetric(Builder builder) {
        this.name = builder.name;
        this.clientStartTimeUs = builder.clientStartTimeUs;
        this.durationUs = builder.durationUs;
        this.subtraces = Collections.unmodifiableList(new ArrayList<>(builder.subtraces));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() { return name; }

    public long getClientStartTimeUs() { return clientStartTimeUs; }

    public long getDurationUs() { return durationUs; }

    public List<TraceMetric> getSubtracesList() { return subtraces; }

    @Override
    public String toString() {
        return "TraceMetric{name=" + name + ", start=" + clientStartTimeUs + "us, duration=" + durationUs
                + "us, subtraces=" + subtraces + "}";
    }

    public static final class Builder {
        private String name = "";
        private long clientStartTimeUs;
        private long durationUs;
        private final List<TraceMetric> subtraces = new ArrayList<>();

        private Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setClientStartTimeUs(long clientStartTimeUs) {
            this.clientStartTimeUs = clientStartTimeUs;
            return this;
        }

        public Builder setDurationUs(long durationUs) {
            this.durationUs = durationUs;
            return this;
        }

        public Builder addSubtrace(TraceMetric subtrace) {
            subtraces.add(subtrace);
            return this;
        }

        /**
         * The built record keeps no counters, custom attributes or perf sessions, unlike the SDK's
         * generated TraceMetric message, which carries all three and has getters for them.
         */
        public TraceMetric build() {
            return new TraceMetric(this);
        }

        /** Custom attributes, counters and perf session ids of the trace (kept on the builder only). */
        public final java.util.Map<String, String> attributes = new java.util.LinkedHashMap<>();
        public final java.util.Map<String, Long> counters = new java.util.LinkedHashMap<>();
        public final List<String> perfSessions = new ArrayList<>();

        /** Sets the experiment flag attribute of the trace. */
        public Builder setFlagValue(String value) {
            attributes.put("systemDeterminesFirstDraw", value);
            return this;
        }

        public Builder putCounter(long value, String name) {
            counters.put(name, value);
            return this;
        }

        public Builder addPerfSession(String sessionId) {
            perfSessions.add(sessionId);
            return this;
        }
    }
}
