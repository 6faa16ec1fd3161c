// Stand-in for the Smaato SDK (not the real SDK): the view of an image ad; a tap on the image goes to the click
// listener it was given and counts as a click.
package com.smaato.sdk.core.mvvm.model.imagead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public class ImageAdContentView extends FrameLayout {
    private int clicks;

    public ImageAdContentView(@NonNull Context context) {
        super(context);
    }

    /** The image was tapped: the tap is counted and handed to listener. */
    public static void b(ImageAdContentView adView, View.OnClickListener listener, View view) {
        adView.clicks++;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public int getClicks() {
        return clicks;
    }
}
