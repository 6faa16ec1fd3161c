// Stand-in for the Smaato SDK (not the real SDK): the view that plays a VAST video ad; counts its surface updates.
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class VastVideoAdPlayerView extends FrameLayout {
    private int updates;

    public VastVideoAdPlayerView(Context context) {
        super(context);
    }

    /** Updates the player surface. */
    public static void d(VastVideoAdPlayerView view) {
        view.updates++;
    }

    public int getUpdates() { return updates; }

    /** Updates the player surface once more (a posted update). */
    public static void b(VastVideoAdPlayerView view) {
        view.updates++;
    }
}
