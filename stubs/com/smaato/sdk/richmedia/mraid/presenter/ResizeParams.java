// Stand-in for the Smaato SDK (not the real SDK): where a resized ad goes: its new and its default rectangle.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

public class ResizeParams {
    public final Rect maxRect;
    public final Rect defaultRect;

    public ResizeParams(Rect maxRect, Rect defaultRect) {
        this.maxRect = maxRect;
        this.defaultRect = defaultRect;
    }
}
