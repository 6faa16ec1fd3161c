// Stand-in for Google's datatransport runtime (not the real SDK; used by Firebase): schedules the upload of one
// destination's events (member named as its callers call it: process(context, attempt)).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void process(TransportContext context, int attemptNumber);
}
