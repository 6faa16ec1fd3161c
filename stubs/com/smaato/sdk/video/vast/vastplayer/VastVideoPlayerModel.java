// Stand-in for the Smaato SDK (not the real SDK): the model of the VAST player: its listener (c) and the beacons it fired.
package com.smaato.sdk.video.vast.vastplayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;

public class VastVideoPlayerModel {
    public final WeakReference<VastVideoPlayer.EventListener> c;
    private final List<VastBeaconEvent> fired = new ArrayList<>();

    public VastVideoPlayerModel(VastVideoPlayer.EventListener listener) {
        this.c = new WeakReference<>(listener);
    }

    /** Fires the beacon of the event. */
    public void c(VastBeaconEvent event) {
        fired.add(event);
    }

    public List<VastBeaconEvent> getFired() { return fired; }
}
