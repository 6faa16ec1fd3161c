// Stand-in for HyBid (not the real SDK): the location helper; the stand-in never asks for a location.
package net.pubnative.lite.sdk.location;

public class HyBidLocationManager {
    private boolean waiting;

    /** The wait for a location update ended; the manager stops waiting. */
    public static void a(HyBidLocationManager manager) {
        manager.waiting = false;
    }

    public boolean isWaiting() { return waiting; }

    /** Stops asking for location updates (the stand-in never asked). */
    public void stopLocationUpdates() {
        waiting = false;
    }
}
