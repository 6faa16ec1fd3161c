// Stand-in for the Smaato SDK (not the real SDK): the watermark button of an ad; a tap counts.
package com.smaato.sdk.core.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.NonNull;

public class WatermarkImageButton extends ImageButton {
    private int taps;

    public WatermarkImageButton(@NonNull Context context) {
        super(context);
    }

    /** The button was tapped. */
    public static void a(WatermarkImageButton button, View view) {
        button.taps++;
    }

    public int getTaps() { return taps; }
}
