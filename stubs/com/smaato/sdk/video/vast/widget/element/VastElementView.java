// Stand-in for the Smaato SDK (not the real SDK): the view of a VAST element (icon, companion).
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.widget.FrameLayout;

public class VastElementView extends FrameLayout {
    public VastElementView(Context context) {
        super(context);
    }
}
