// Stand-in for Verve HyBid (net.pubnative, not the real SDK): the controls of a video ad; a tap on the video counts as a click.
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public class ViewControllerVast {
    private int clicks;

    /** The video was tapped. */
    public static void b(ViewControllerVast controller, View view) {
        controller.clicks++;
    }

    public int getClicks() { return clicks; }

    /** The skip or close control was tapped (counted as a click as well). */
    public static void c(ViewControllerVast controller, View view) {
        controller.clicks++;
    }

    /** The mute control was tapped (counted as a click as well). */
    public static void a(ViewControllerVast controller, View view) {
        controller.clicks++;
    }
}
