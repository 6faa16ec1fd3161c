// Stand-in for the Smaato SDK (not the real SDK): builds the trackers of a VAST ad; puts each tracking in the list.
package com.smaato.sdk.video.vast.tracking;

import java.util.LinkedList;
import com.smaato.sdk.video.vast.model.Tracking;

public class VastEventTrackerCreator {
    @SuppressWarnings("unchecked")
    public static void a(Tracking tracking, LinkedList trackings) {
        trackings.add(tracking);
    }

    @SuppressWarnings("unchecked")
    public static void b(Tracking tracking, LinkedList trackings) {
        trackings.add(tracking);
    }
}
