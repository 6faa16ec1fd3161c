// Stand-in for HyBid (not the real SDK): collects analytics events; keeps those handed to it.
package net.pubnative.lite.sdk.analytics;

import java.util.ArrayList;
import java.util.List;

public class ReportingController {
    private final List<ReportingEvent> events = new ArrayList<>();

    public static void b(ReportingController controller, ReportingEvent event) {
        controller.events.add(event);
    }

    public List<ReportingEvent> getEvents() { return events; }
}
