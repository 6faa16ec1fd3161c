// Stand-in for the Smaato SDK (not the real SDK): fires the trackings of a VAST ad; keeps those it fired.
package com.smaato.sdk.video.vast.tracking;

import java.util.ArrayList;
import java.util.List;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

public class VastEventTracker {
    private final List<Tracking> fired = new ArrayList<>();

    public static void c(VastEventTracker tracker, Tracking tracking, PlayerState state) {
        tracker.fired.add(tracking);
    }

    public List<Tracking> getFired() { return fired; }
}
